package com.bravador.bluegold.utils.GeneralResponse

import androidx.lifecycle.MutableLiveData

/**
 * State of one request, as posted by the view models and read by the fragments' observers.
 */
enum class Status {
    Loading,
    Success,
    Failure
}

/**
 * One posted state. data is set only for Success and error only for Failure.
 */
class ResultWrapper<out T>(
    val status: Status,
    val data: T? = null,
    val error: GenericError? = null
)

/**
 * LiveData of a request's state. The view models post from Dispatchers.IO, so every post goes
 * through postValue; a value posted right after another one before the main thread runs replaces
 * it.
 */
class MutableResultWrapper<T> : MutableLiveData<ResultWrapper<T>>() {

    fun postLoading() {
        postValue(ResultWrapper(Status.Loading))
    }

    fun postSuccess(value: T) {
        postValue(ResultWrapper(Status.Success, data = value))
    }

    fun postError(error: GenericError) {
        postValue(ResultWrapper(Status.Failure, error = error))
    }
}

/**
 * A failed request: the server's msg or the HTTP reason phrase, the HTTP status code, or the
 * throwable of a network or parsing failure. The view models name these parameters in several
 * ways; each group of aliases below ends in one value, the first non-null of the group (for the
 * flag, true if any of them is true).
 */
class GenericError(
    msg: String? = null,
    throwable: Throwable? = null,
    code: Int? = null,
    isCommonError: Boolean = false,
    statusCode: Int? = null,
    errorCode: Int? = null,
    errorMessage: String? = null,
    statusMessage: String? = null,
    errorMsg: String? = null,
    errors: Throwable? = null,
    error: Throwable? = null,
    exception: Throwable? = null,
    errorResponse: Boolean = false,
    shouldReport: Boolean = false,
    isServer: Boolean = false,
    showErrorMsg: Boolean = false,
    isLocalMsg: Boolean = false,
    isValidationError: Boolean = false
) {
    val msg: String? = msg ?: errorMessage ?: statusMessage ?: errorMsg
    val throwable: Throwable? = throwable ?: errors ?: error ?: exception
    val code: Int? = code ?: statusCode ?: errorCode
    val isCommonError: Boolean = isCommonError || errorResponse || shouldReport || isServer ||
            showErrorMsg || isLocalMsg || isValidationError
}
