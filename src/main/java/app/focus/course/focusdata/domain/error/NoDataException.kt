package app.focus.course.focusdata.domain.error

/** A request answered with no data; GrowthProfileViewModel clears the profile on it. */
class NoDataException : Exception()
