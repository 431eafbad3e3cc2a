package app.training.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class TrainingCategoryListLambda(
    private val viewModel: TrainingMainViewModel
) {
    suspend fun invoke() {
            try
            {
                // The list is posted only on success. A failure keeps the previous value.
                viewModel.trainingItems.k(viewModel.repository.getTrainingCategoryList())

            }
            catch (error: Exception)
            {
                // No error is shown to the user. Only connection and auth failures raise an app
                // signal.
                when (error)
                {
                    is NoConnectionException ->
                    {
                        AppSignals.instance.notifySessionChanged()
                    }

                    is UnauthorizedException ->
                    {
                        AppSignals.instance.requestReload()
                    }

                    // other errors are ignored
                    else ->
                    {
                    }
                }
            }
    }
}
