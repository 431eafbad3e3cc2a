/*
 * Three user kinds with ordinals 0 to 2, UNDEFINED first.
 */
package tech.velvivan.jalrivia.user.domain.models;

import androidx.annotation.Keep;

@Keep
public enum UserType {
    UNDEFINED,
    STUDENT,
    TEACHER;
}
