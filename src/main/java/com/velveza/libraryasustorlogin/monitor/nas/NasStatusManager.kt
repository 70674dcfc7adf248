package com.velveza.libraryasustorlogin.monitor.nas

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.model.LoginChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ApiResult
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
	private val mainScope: CoroutineScope,
	private val ioDispatcher: Lazy<LoginChecker>,
	private val lazyHelper: Lazy<ArrayList<StatusObserver>>,
	private val mutex: Mutex
) {
	/**
	 * This is the last admUpdateEventCount seen. It starts at 0, so the first response with a
	 * nonzero count triggers an ADM update check.
	 */
	private var pollCount = 0
	private var lastStatus = "" // 上次返回的stamp，用于下次查询
	private var pollingJob: Job? = null

	/**
	 * 启动状态轮询
	 * 在协程中循环查询NAS状态，并通知所有监听器
	 * @param recordEntity 记录实体，包含需要监控的NAS信息
	 */
	fun startPolling(
		recordEntity: NasLoginInfoEntity
	) {
		pollingJob = mainScope.launch {
			// 循环执行直到作用域被取消
			while (isActive) {
				// 检查NAS状态
				val s = ioDispatcher.value.checkStatus(recordEntity, 5, lastStatus)
				val newStatus = when (s) {
					is ApiResult.Success -> {
						// The stamp is saved before any branch, so the next request sends it
						// whatever status this response maps to.
						lastStatus = s.data.stamp
						when {
							// A volume removal outranks both the update check and the halt state.
							s.data.function == "remove_volume" -> Status.NasStatus.RemoveVolume()
							pollCount != s.data.admUpdateEventCount -> {
								pollCount = s.data.admUpdateEventCount
								val update = when (val result = ioDispatcher.value.checkAdmUpdate(recordEntity)) {
									is ApiResult.Success -> result.data
									is ApiResult.Failure -> toFailureStatus(result.code)
								}
								// A failed update check yields a NasStatus, which never equals
								// this string, so the halt value decides instead.
								if (update == "ADM_UPDATE") Status.NasStatus.AdmUpdate() else when (s.data.halt) {
									"reboot" -> Status.NasStatus.Reboot()
									"suspend" -> Status.NasStatus.Suspend()
									"shutdown" -> Status.NasStatus.ShutDown()
									else -> Status.NasStatus.None()
								}
							}
							
							else -> when (s.data.halt) {
								"reboot" -> Status.NasStatus.Reboot()
								"suspend" -> Status.NasStatus.Suspend()
								"shutdown" -> Status.NasStatus.ShutDown()
								else -> Status.NasStatus.None()
							}
						}
					}
					
					is ApiResult.Failure -> toFailureStatus(s.code)
				}
				
				// Listeners are notified on every poll, even when the status has not changed.
				notifyStatusChange(newStatus)
			}
		}
	}
	
	/**
	 * 将失败结果转换为NAS状态
	 * @param code 失败结果携带的信息
	 */
	private fun toFailureStatus(code: Int): Status.NasStatus {
		return Status.NasStatus.None()
	}
	
	/**
	 * 注册状态监听器
	 * @param listener 要注册的监听器
	 * 已注册过的监听器不会重复添加
	 */
	fun registerObserver(listener: StatusObserver) {
		// This returns before the listener is added, so it can miss statuses sent in the meantime.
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
				if (lazyHelper.value.isEmpty()) {
					// stopPolling does not take the mutex, so calling it under the lock does not
					// deadlock on the non-reentrant Mutex.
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
		CoroutineScope(Dispatchers.IO).launch {
			mutex.withLock {
				lazyHelper.value.toList().forEach { observer ->
					observer.onStatusChanged(status)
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
				stopPolling()
				lazyHelper.value.clear()
			}
		}
	}
	
	/**
	 * 停止状态轮询
	 */
	fun stopPolling() {
		pollingJob?.cancel()
		pollingJob = null
	}
}
