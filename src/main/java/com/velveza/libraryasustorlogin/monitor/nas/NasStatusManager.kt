/*
 * Polls a NAS for events in a coroutine loop, turns each poll result into a Status.NasStatus and
 * hands it to the registered StatusObserver instances. Each response's stamp is passed into the
 * next pollEvents call. When the ADM update event count changes, the loop makes one extra
 * firmware-update check. Adding, removing and notifying observers each run in a new IO coroutine
 * under the shared mutex, so they finish after the call returns; removing the last observer or
 * clearing them all cancels the poll job.
 */
package com.velveza.libraryasustorlogin.monitor.nas

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.model.LoginChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.velveza.libraryasustorlogin.monitor.data.EventStatusResponse
import unnamed.DataResult
import unnamed.Failure
import unnamed.StatusObserver

/**
 * NAS状态管理类
 * 用于管理NAS的连接状态和轮询
 * @property ioDispatcher 状态查询接口的延迟初始化对象
 * @property mainScope 主协程作用域，用于状态轮询
 * @property lazyHelper 包含已注册的状态监听器列表的延迟初始化对象
 * @property mutex 用于同步的互斥锁，确保线程安全
 */
class NasStatusManager(
	private val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
	private val ioDispatcher: Lazy<LoginChecker> = lazy { LoginChecker() },
	private val lazyHelper: Lazy<ArrayList<StatusObserver>> = lazy { ArrayList<StatusObserver>() },
	private val mutex: Mutex = Mutex()
) {
	// Last admUpdateEventCount seen; since it restarts at 0, a first response with count 3
	// triggers a firmware check and stores 3, and later responses with 3 skip it.
	private var pollCount = 0
	private var lastStatus = "0" // 上次返回的stamp，用于下次查询
	var pollingJob: Job? = null

	/**
	 * 启动状态轮询
	 * 在协程中循环查询NAS状态，并通知所有监听器
	 * @param recordEntity 记录实体，包含需要监控的NAS信息
	 */
	fun startPolling(
		recordEntity: NasLoginInfoEntity
	) {
		// A new start replaces the running poll and begins again from stamp "0".
		lastStatus = "0"
		pollCount = 0
		// Cancelling first leaves one loop writing lastStatus and pollCount.
		pollingJob?.cancel()
		pollingJob = mainScope.launch {
			// 循环执行直到作用域被取消
			while (isActive) {
				// 检查NAS状态
				val s = ioDispatcher.value.pollEvents(recordEntity, 5, lastStatus)
				val newStatus = when (s) {
					is DataResult -> {
						val data = s.data as EventStatusResponse
						lastStatus = data.stamp
						when {
							// A removed volume outranks both the update count and the halt value.
							data.function == "remove_volume" -> Status.NasStatus.RemoveVolume()
							pollCount != data.admUpdateEventCount -> {
								pollCount = data.admUpdateEventCount
								// A failed check yields a NasStatus, never the string
								// "ADM_UPDATE", so the halt value then decides.
								val update = when (val result = ioDispatcher.value.checkFirmwareUpdateStatus(recordEntity)) {
									is DataResult -> result.data
									is Failure -> toFailureStatus(result.code)
								}
								if (update == "ADM_UPDATE") Status.NasStatus.AdmUpdate() else when (data.halt) {
									"reboot" -> Status.NasStatus.Reboot()
									"suspend" -> Status.NasStatus.Suspend()
									"shutdown" -> Status.NasStatus.ShutDown()
									else -> Status.NasStatus.None()
								}
							}
							
							else -> when (data.halt) {
								"reboot" -> Status.NasStatus.Reboot()
								"suspend" -> Status.NasStatus.Suspend()
								"shutdown" -> Status.NasStatus.ShutDown()
								else -> Status.NasStatus.None()
							}
						}
					}
					
					is Failure -> toFailureStatus(s.code)
				}
				
				// A poll cut short by stopPolling reports nothing (its cancellation is no NAS status).
				if (!isActive) break
				notifyStatusChange(newStatus)
			}
		}
	}
	
	/**
	 * 将失败结果转换为NAS状态
	 * @param code 失败结果携带的信息
	 */
	private fun toFailureStatus(code: Int): Status.NasStatus {
		// Codes not listed, such as 1234, map to None, the same status as a quiet poll.
		return when (code) {
			5000 -> Status.NasStatus.SessionTimeout()
			5053 -> Status.NasStatus.Interrupt()
			8888, 9000, 9013, 9014, 9016, 9017, 9018, 9019 -> Status.NasStatus.Disconnect()
			9999 -> Status.NasStatus.OutOfHttpRequestCount()
			9020 -> Status.NasStatus.CertificateInvalid()
			else -> Status.NasStatus.None()
		}
	}
	
	/**
	 * 注册状态监听器
	 * @param listener 要注册的监听器
	 * 已注册过的监听器不会重复添加
	 */
	fun registerObserver(listener: StatusObserver) {
		// The listener is added asynchronously, after this function has already returned.
		CoroutineScope(Dispatchers.IO).launch {
			mutex.withLock {
				if (!lazyHelper.value.contains(listener)) {
					lazyHelper.value.add(listener)
				}
			}
		}
	}
	
	/**
	 * 注销状态监听器
	 * @param listener 要注销的监听器
	 * 如果没有监听器了，将会停止状态轮询
	 */
	fun unregisterObserver(listener: StatusObserver) {
		CoroutineScope(Dispatchers.IO).launch {
			mutex.withLock {
				if (lazyHelper.value.contains(listener)) {
					lazyHelper.value.remove(listener)
				}
				// This runs even when the listener was never registered, so an unknown listener on
				// an empty list still stops polling.
				if (lazyHelper.value.isEmpty()) {
					stopPolling()
				}
			}
		}
	}
	
	/**
	 * 通知所有监听状态变化
	 * @param status 新的NAS状态
	 */
	private fun notifyStatusChange(status: Status.NasStatus) {
		// UNDISPATCHED starts on the polling thread right away; the toList copy lets observers be
		// iterated as a snapshot while the lock is held.
		CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
			mutex.withLock {
				lazyHelper.value.toList().forEach { observer ->
					observer.handleStatus(status)
				}
			}
		}
	}
	
	/**
	 * 清除所有监听器并停止轮询
	 */
	fun clearObserver() {
		CoroutineScope(Dispatchers.IO).launch {
			mutex.withLock {
				// Stopping before clearing, under the lock, keeps a late notification from
				// reaching a half-cleared list.
				stopPolling()
				lazyHelper.value.clear()
			}
		}
	}
	
	/**
	 * 停止状态轮询
	 */
	fun stopPolling() {
		// Cancellation lands at the loop's next suspension point, and the isActive check drops any
		// poll it cut short.
		pollingJob?.cancel()
		pollingJob = null
	}
}
