// Stand-in for RxHttp (rxhttp.wrapper.param.FormParam), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.param

import java.io.File
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.entity.KeyValuePair

/** POST form: url-encoded, or multipart once setMultiForm is called or files are added. */
class FormParam(url: String) : Param<FormParam>(url, Method.POST) {
    val bodyParam: MutableList<KeyValuePair> = ArrayList()
    private val files = ArrayList<Pair<String, File>>()
    private var multiForm = false

    override fun addAll(map: Map<String, *>?): FormParam {
        map?.forEach { (k, v) -> if (v != null) bodyParam.add(KeyValuePair(k, v)) }
        return this
    }

    fun addFile(key: String, fileList: List<File>): FormParam {
        fileList.forEach { files.add(key to it) }
        return this
    }

    fun setMultiForm(): FormParam {
        multiForm = true
        return this
    }

    override fun keyParams() = bodyParam.map { it.key to it.value } + files.map { it.first to it.second.path }

    override fun body(): RequestBody {
        if (!multiForm && files.isEmpty()) {
            val form = FormBody.Builder()
            bodyParam.forEach { form.add(it.key, it.value.toString()) }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        bodyParam.forEach { multipart.addFormDataPart(it.key, it.value.toString()) }
        files.forEach { (key, file) ->
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            multipart.addFormDataPart(key, file.name, file.asRequestBody(type.toMediaType()))
        }
        return multipart.build()
    }
}
