package app.viewmodel.tasks

/** The main screen's view model, as the start-up tasks name it. */
typealias MainViewModel = DownloadViewModel
