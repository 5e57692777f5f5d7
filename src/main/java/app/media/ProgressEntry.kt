package app.media

import work.ProgressData

class ProgressEntry(
    val name: String?,
    val progress: ProgressData
)
