package app.training.api

/**
 * The suspending part of [TrainingNavigator]. onStart and onTick have the same type, so passing
 * them in the wrong order still compiles.
 */
interface TrainingNavigatorSync {
    suspend fun runCountdown(onPrepared: () -> Unit, onStart: (Int) -> Unit, onTick: (Int) -> Unit)

    suspend fun awaitReady()

    suspend fun getProgress(): Int

    suspend fun finishTraining()
}
