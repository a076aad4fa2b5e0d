package com.cyterex.retailer.models.other

data class InstallationVideosData(
    val action: String?,
    val data: List<Data>,
    val message: String,
    val status: String
) {
    data class Data(
        val title: String,
        val thumbnail: String?,
        val video_url: String
    )
}
