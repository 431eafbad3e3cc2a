/*
 * Enumerates the three user roles, with @Keep preserving the enum against code shrinking.
 */
package tech.velvivan.componentbase.domain.model;

import androidx.annotation.Keep;

@Keep
public enum UserType {
    UNDEFINED, STUDENT, TEACHER
}
