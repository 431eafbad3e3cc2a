/*
 * Pairs a background sound's name with its web URL.
 */
package tech.velvivan.jalrivia.course.data.model

data class BackgroundSoundResponse(val name: String, val webUrl: String)
