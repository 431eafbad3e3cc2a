/*
 * Removes a group of students through the view model's repository and, when the repository reports
 * success, reloads the student and class lists. Errors follow the view model's routing:
 * NoConnectionException signals a session change and posts a message, UnauthorizedException
 * requests a reload, and other failures post the ApiException description or message. isLoading is
 * cleared after every outcome, but this class never sets it to true.
 */
package classmanagement.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel

class DeleteSelectedStudentInfo(private val viewModel: ClassManagementViewModel, private val selectedStudents: MutableList<StudentModel>) {
    suspend fun execute(){
        try {
            // Only the ids are sent; an empty selection still makes the call, with an empty list.
            val result = viewModel.classRepository.removeStudents(selectedStudents.map { it.id })
            if (result) {
                // Both reloads launch their own coroutines and return at once, so execute clears
                // isLoading before the lists are refreshed.
                viewModel.getStudentInfo()
                viewModel.getClassInfo()
            }
        } catch (error: Exception) {
            when (error) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    when (error) {else -> {
                        if (error is ApiException) {
                            viewModel.errorMessages.onNext(error.description)
                        } else if (error.message.toString().isNotBlank()) {
                            viewModel.errorMessages.onNext(error.message.toString())
                        }
                    }
                    }
                }
                is UnauthorizedException -> {
                    AppSignals.instance.requestReload()
                }
                else -> {
                    if (error is ApiException) {
                        viewModel.errorMessages.onNext(error.description)
                    } else if (error.message.toString().isNotBlank()) {
                        viewModel.errorMessages.onNext(error.message.toString())
                    }
                }
            }
        }
        viewModel.isLoading.setValue(false)
    }
}
