/*
 * Checks whether a NAS answers an identify request at `url`, after an optional delay, and reduces
 * the model's answer to a result carrying only `taskId` or a `Failure`. Exceptions and errors are
 * turned into `Failure` codes rather than thrown.
 */
package com.velveza.libraryasustorlogin.login.kt.connection

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.IdentifyTaskModel
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.delay
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.TaskBase

class GeneralTask(private val nasLoginInfo: NasLoginInfoEntity?, val url: String) :
	TaskBase() {
	private val taskId = hashCode()

	suspend fun identifyNas(): ApiResult {
		return try {
			if (delayMillis > 0) {
				delay(delayMillis)
			}

			val model = IdentifyTaskModel()
			// A null `nasLoginInfo` throws here; the catch for `Exception` then returns Failure
			// 8888.
			val result = model.identityConnection(nasLoginInfo!!, url)

			if (result is DataResult) {
				DataResult(taskId)
			} else if (result is Failure) {
				when (result.code) {
					// these failure codes still count as a successful identify
					5301, 5303 -> {
						DataResult(taskId)
					}

					else -> Failure(
						result.code,
						result.message
					)
				}
			} else {
				// Results that are neither data nor failure pass through untouched.
				result
			}
		} catch (e: VelvezaConnectionException) {
			Failure(e.getErrorCode(), e.message)
		} catch (e: SSLHandshakeException) {
			Failure(9224, "$taskId")
		} catch (e: Exception) {
			Failure(8888, e.message)
		} catch (e: Error) {
			Failure(8888, e.message)
		}
	}
}
