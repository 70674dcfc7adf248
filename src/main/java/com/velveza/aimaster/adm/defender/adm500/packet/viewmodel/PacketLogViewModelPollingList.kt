/*
 * Repeatedly fetches the packet log list and the date/time format together, stamps the format onto
 * each event and publishes the list on the main dispatcher. The loop runs until the given scope is
 * cancelled or either fetch fails. A failure is published to the state value and ends this loop;
 * loadSettings starts a new one.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogListContent
import unnamed.Failure
import unnamed.DataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

suspend fun PacketLogViewModel.pollingList(scope: CoroutineScope) {
    while (scope.isActive) {
        // Both requests start before either is awaited, so they run concurrently within scope.
        val allAsync = scope.async {
            (fetchPacketList())
        }
        val formatAsync = scope.async {
            fetchFormat()
        }

        when (val allRun = allAsync.await()) {
            is DataResult -> {
                val newList = (allRun.data as PacketLogListContent).list

                when (val formatRun = formatAsync.await()) {
                    is DataResult -> {
                        // The format result is read as date format, time format and GMT offset,
                        // and every event gets all three.
                        val (df, tf, offset) = formatRun.data as Triple<Int, Int, Int>
                        newList.forEach {
                            it.dateFormat = df
                            it.timeFormat = tf
                            it.gmtOffset = offset
                        }

                        withContext(Dispatchers.Main) {
                            pollingListPublish(newList)
                        }
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            pollingListFailed(formatRun)
                        }
                        break
                    }
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    pollingListFailedList(allRun)
                }
                break
            }
        }
        // delay takes milliseconds, so a new round starts about two seconds after the previous
        // round finished.
        delay(2000L)
    }
}
