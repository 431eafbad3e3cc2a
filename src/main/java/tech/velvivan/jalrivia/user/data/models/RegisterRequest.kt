/*
 * Immutable bundle of eight strings: a name, location, contact details, code and password,
 * compared by value.
 */
package tech.velvivan.jalrivia.user.data.models

data class RegisterRequest(
    val name: String,
    val province: String,
    val city: String,
    val area: String,
    val contact: String, //联系人
    val contactPhone: String,
    val code: String,
    val password: String
)
