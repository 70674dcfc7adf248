package com.velveza.aimaster.adm.drasustor.viewmodel

import androidx.lifecycle.ViewModel
import com.velveza.aimaster.adm.drasustor.model.DrVelvezaManager

/**
 * Base of the risk-check view models: holds the DrVelvezaManager they load and apply settings
 * through, made on first use.
 */
open class BaseManagerViewModel : ViewModel() {
    val drVelvezaManager: DrVelvezaManager by lazy { DrVelvezaManager() }
}
