package app.service.api

/**
 * The headband connection as the app's start hands it on: the splash stores it in
 * DataStore.headbandService for the screens after it. HeadbandManager is the one implementation.
 */
interface HeadbandService
