package com.velveza.aimaster.adm.backuprestore.external.data

import unnamed.AlternateName

/**
 * Every property has a default, so an instance can be built with no arguments and filled in
 * afterwards. Numeric-looking values such as progress, percent and the time seconds are kept as
 * strings. Only status is an Int, defaulting to 2.
 */
data class ExternalBackupTask(
    @AlternateName("pid")
    var pid: String? = null,

    @AlternateName("taskName")
    var taskName: String? =  null,

    @AlternateName("transportMode")
    var transportMode: String? =  null,

    @AlternateName("source")
    var source: List<String>? =  null,

    @AlternateName("destination")
    var destination: List<String>? =  null,

    @AlternateName("elapsedTime")
    var elapsedTime: String? =  null,

    @AlternateName("remainTime")
    var remainTime: String? =  null,

    @AlternateName("progress")
    var progress: String? =  null,

    @AlternateName("fileName")
    var fileName: String? =  null,

    @AlternateName("lastBackupDate")
    var lastBackupDate: String? =  null,

    @AlternateName("lastBackupTimeSecond")
    var lastBackupTimeSecond: String? =  null,

    @AlternateName("nextBackupDate")
    var nextBackupDate: String? =  null,

    @AlternateName("nextBackupTimeSecond")
    var nextBackupTimeSecond: String? =  null,

    @AlternateName("percent")
    var percent: String? =  null,

    @AlternateName("status")
    var status: Int =  2
)
