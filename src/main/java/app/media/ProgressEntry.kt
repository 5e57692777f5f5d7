/*
 * Holds an optional name together with its progress as WorkManager Data.
 */
package app.media

import androidx.work.Data as ProgressData

class ProgressEntry(
    val name: String?,
    val progress: ProgressData
)
