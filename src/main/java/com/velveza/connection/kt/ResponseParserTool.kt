/*
 * Turns a Retrofit response with a raw body into an ApiResult by parsing the success body, or else
 * the error body, as a JSON object. parse routes on the JSON "success" flag to either onFailure or
 * onSuccess, and parseDefault and parseWithHandler call it with a failure callback from
 * ResponseHandler. parseNonStandardResponse skips that flag and hands any parsed JSON to
 * onSuccess. Exceptions and Errors raised inside are returned as a Failure with a numeric code
 * instead of being thrown to the caller.
 */
package com.velveza.connection.kt

import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import org.json.JSONException
import org.json.JSONObject

import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

object ResponseParserTool {

    suspend fun parse(
        response: Response<ResponseBody>,
        onFailure: suspend (JSONObject) -> Any?,
        onSuccess: suspend (JSONObject) -> Any?
    ): ApiResult {
        try {
            val errorBody = response.errorBody()
            // With neither body present there is nothing to parse, so this throws on purpose and
            // the catch below maps it to code 9000.
            if (response.body() == null && errorBody == null) {
                throw NullPointerException()
            }
            // The 502 check comes after the null check, so a 502 with no body at all yields 9000,
            // not 9018.
            if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
                throw VelvezaConnectionException(9018, "Bad gateway")
            }
            val body = response.body()
            // string() consumes the body stream; a read failure surfaces as IOException (9002) and
            // non-JSON text as JSONException (9001).
            val responseJson = if (body != null) {
                JSONObject(body.string())
            } else if (errorBody != null) {
                JSONObject(errorBody.string())
            } else {
                null
            } ?: throw JSONException("response Json error!")
            // A missing or non-boolean "success" counts as false, so {"data":1} goes to onFailure.
            val isSuccess = responseJson.optBoolean("success", false)
            // The failure handler's result is returned as is, without wrapping
            return if (!isSuccess) {
                // If onFailure returns something other than an ApiResult, the cast throws
                // ClassCastException, which the final clause turns into code 9013.
                onFailure(responseJson) as ApiResult
            } else {
                DataResult(onSuccess(responseJson))
            }
        } catch (error: Error) {
            // Errors, such as OutOfMemoryError, are also turned into a Failure (8888) rather than
            // propagating.
            return Failure(8888, error.message)
        } catch (error: NullPointerException) {
            return Failure(9000, error.message)
        } catch (error: SocketTimeoutException) {
            // SocketTimeoutException, UnknownHostException and ConnectException are IOExceptions,
            // so they must be caught before the IOException clause to get 9000 rather than 9002.
            return Failure(9000, error.message)
        } catch (error: UnknownHostException) {
            return Failure(9000, error.message)
        } catch (error: ConnectException) {
            return Failure(9000, error.message)
        } catch (error: JSONException) {
            error.printStackTrace()
            return Failure(9001, error.message)
        } catch (error: IOException) {
            return Failure(9002, error.message)
        } catch (error: CancellationException) {
            // Catching CancellationException here returns code 9014, so a cancelled coroutine
            // receives a Failure instead of the exception being rethrown.
            return Failure(9014, error.message)
        } catch (error: VelvezaConnectionException) {
            return Failure(error.errorCode, error.message)
        } catch (error: Exception) {
            return Failure(9013, error.message)
        }
    }

    suspend fun parseDefault(response: Response<ResponseBody>, onSuccess: suspend (JSONObject) -> Any?): ApiResult {
        return parseWithHandler(response, ResponseHandler.default, onSuccess)
    }

    suspend fun parseWithHandler(
        response: Response<ResponseBody>,
        handler: suspend (Int, String) -> Any?,
        onSuccess: suspend (JSONObject) -> Any?
    ): ApiResult {
        // The failure callback passed to parse is built from handler by
        // ResponseHandler.defaultByParams.
        return parse(response, ResponseHandler.defaultByParams(handler), onSuccess)
    }

    /**
     * Reads the body the same way as parse, but with no 502 check and no "success" flag, so any
     * response body that parses as JSON reaches onSuccess.
     */
    suspend fun parseNonStandardResponse(response: Response<ResponseBody>, onSuccess: suspend (JSONObject) -> Any?): ApiResult {
        try {
            val errorBody = response.errorBody()
            if (response.body() == null && errorBody == null) {
                throw NullPointerException()
            }
            val body = response.body()
            val responseJson = if (body != null) {
                JSONObject(body.string())
            } else if (errorBody != null) {
                JSONObject(errorBody.string())
            } else {
                null
            } ?: throw JSONException("response Json error!")
            return DataResult(onSuccess((responseJson)))
        } catch (error: Error) {
            return Failure(8888, error.message)
        } catch (error: NullPointerException) {
            return Failure(9000, error.message)
        } catch (error: SocketTimeoutException) {
            return Failure(9000, error.message)
        } catch (error: UnknownHostException) {
            return Failure(9000, error.message)
        } catch (error: ConnectException) {
            return Failure(9000, error.message)
        } catch (error: JSONException) {
            return Failure(9001, error.message)
        } catch (error: IOException) {
            return Failure(9002, error.message)
        } catch (error: CancellationException) {
            return Failure(9014, error.message)
        } catch (error: VelvezaConnectionException) {
            return Failure(error.errorCode, error.message)
        } catch (error: Exception) {
            return Failure(9013, error.message)
        }
    }

}
