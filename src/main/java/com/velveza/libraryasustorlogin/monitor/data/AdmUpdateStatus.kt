package com.velveza.libraryasustorlogin.monitor.data

import unnamed.AlternateName

/**
 * totalProgress is computed from phase and progress; for example, phase 5 at progress 60 gives 65.
 */
data class AdmUpdateStatus(
    @AlternateName("phase") val phase: Int,
    @AlternateName("progress") val progress: Double,
    @AlternateName("totalProgress") val totalProgress: Int,
    @AlternateName("requester") val requester: String
)
