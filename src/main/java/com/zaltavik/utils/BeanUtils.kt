/*
 * Shrinks a JsonEchoBaseBean for transport and later restores it. parseBean walks the bean's JSON
 * with parseBeanJson and handleValue. It appends every leaf value to a flat string list and keeps
 * a template map, flagJsonMap, on the bean, in which each leaf holds the index of its value as
 * text. mergeBean later runs formBean and formBeanMap to swap those indices for entries of a
 * returned list, which must line up index for index with the one parseBean filled. mergeNewBean
 * then passes the rebuilt bean to mergeMap, which lays its values over the original.
 * updateMergeBean uses the same overlay for any two beans.
 */
package com.zaltavik.utils

import com.zaltavik.bean.JsonEchoBaseBean
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * 描述：bean工具，主要用于精简通讯数据json数据，对json数据进行压缩，缩减通讯体积
 */
object BeanUtils {

    /**
     * 递归解析json，把各个值依次存入listResult，flagMap中只记录值在listResult中的下标
     */
    private fun parseBeanJson(
        flagMap: LinkedHashMap<String, Any?>,
        flagKey: String,
        json: String,
        listResult:ArrayList<String>?,
    ) {
        Logger.e("TAG：JSONOBJ=====>$json")

        // The checks must run in this order. The generic array pattern also matches "[{...}]", so
        // arrays of objects have to be caught first, and anything that matches no pattern is
        // treated as a leaf.
        if (GsonUtil.isJson(json, "^\\{.*\\}\$")) {
            val jsonMap: Map<String, Any?>? = GsonUtil.trans2Bean(json, object : TypeToken<Map<String?, Any?>?>() {}.type)
            // An empty object returns before anything is written, so flagKey gets no entry in the
            // template.
            if (jsonMap == null ||  jsonMap.isEmpty()) return

            // Only the top-level call from parseBean passes an empty key, so its fields go
            // straight into flagMap. Deeper objects register a child map under flagKey before
            // filling it. For example, {"a":{"b":"x"}} gives {a:{b:"0"}} with "x" stored at index
            // 0.
            val valMap: LinkedHashMap<String, Any?> = if (!StringUtils.isEmpty(flagKey)) {
                (LinkedHashMap<String, Any?>()).apply {
                    flagMap[flagKey] = this
                }
            } else flagMap

            jsonMap.forEach {
                val key = it.key
                val value = it.value

                // Nested maps and lists come back as JSON text, so the recursive call can classify
                // them again.
                val valStr = handleValue(value)
                parseBeanJson(valMap, key, valStr, listResult)
            }
        } else if (GsonUtil.isJson(json, "^\\[\\{.*\\}\\]\$")) {
            val mapArrs: List<Map<String, Any?>>? =
                GsonUtil.trans2Bean(json, object : TypeToken<List<Map<String?, Any?>?>?>() {}.type)
            if (mapArrs == null ||  mapArrs.isEmpty()) return

            // Each element gets its own map, but all of them share one listResult, so the indices
            // keep rising across elements.
            val valListMap = ArrayList<Any?>()
            for (i in mapArrs.indices) {
                val valMap = LinkedHashMap<String, Any?>()
                val valArrMap = mapArrs[i]
                valArrMap.forEach {
                    val key = it.key
                    val value = it.value

                    val valStr = handleValue(value)
                    parseBeanJson(valMap, key, valStr, listResult)
                }
                valListMap.add(valMap)
            }

            // For example, {"items":[{"n":"p"},{"n":"q"}]} on an empty list gives
            // {items:[{n:"0"},{n:"1"}]} with values ["p","q"].
            flagMap[flagKey] = valListMap
        } else if (GsonUtil.isJson(json, "^\\[.*\\]\$")) {
            val listArrs: List<Any?>? = GsonUtil.trans2Bean(json, object : TypeToken<List<Any?>?>() {}.type)
            if (listArrs == null || listArrs.isEmpty()) return

            val list = ArrayList<Any?>()
            for (i in listArrs.indices) {
                // Each element is turned back into JSON so it can be tested against the same three
                // patterns.
                val valJson = GsonUtil.trans2Str(listArrs[i])
                if (GsonUtil.isJson(valJson, "^\\{.*\\}\$") || GsonUtil.isJson(valJson, "^\\[\\{.*\\}\\]\$") || GsonUtil.isJson(
                        valJson, "^\\[.*\\]\$")
                ) {
                    // 由于为数组格式，所以传的是flagjsonkey(数组的key)
                    parseBeanJson(flagMap, flagKey, handleValue(listArrs[i]), listResult)
                    continue
                }

                if (listResult == null) continue
                // The index recorded is the list size before the add, which is the slot the value
                // is about to take. With 3 values already stored, "z" is recorded as "3".
                list.add(listResult.size.toString())
                listResult.add(handleValue(listArrs[i]))
            }

            flagMap[flagKey] = list
        } else {
            // A leaf stores its value index as text. With no listResult, the key is left out
            // entirely.
            listResult?.let {
                flagMap[flagKey] = listResult.size.toString()
                it.add(json)
            }
        }
    }

    /**
     * 解析值
     *
     * @param value 值
     * @return 对应的值
     */
    private fun handleValue(value: Any?): String {
        // Kotlin's Any?.toString() returns "null" for null, so a null field is stored as the text
        // "null".
        val ss = value.toString()
        if (GsonUtil.isJson(ss, "^\\{.*\\}\$") || GsonUtil.isJson(ss, "^\\[\\{.*\\}\\]\$") || GsonUtil.isJson(ss, "^\\[.*\\]\$")
        ) {
            // A Map's or List's toString is not JSON, so nested structures are serialized again
            // instead.
            return GsonUtil.trans2Str(value)
        }
        return ss
    }

    /**
     * 组装bean
     *
     * @param flagJson json字符串
     * @param backLists 后台返回的值的表
     * @return Bean
     */
    private fun formBean(flagJson: String, backLists: ArrayList<String>): LinkedHashMap<String, Any?> {
        // If the template text does not parse, an empty map is used and the result is empty.
        val flagMap: LinkedHashMap<String, Any?> =
            GsonUtil.trans2Bean(flagJson, object : TypeToken<LinkedHashMap<String?, Any?>?>() {}.type)
                ?: LinkedHashMap()
        formBeanMap(flagMap, backLists)
        return flagMap
    }

    /**
     * 按flagMap中记录的下标，从backLists中取值还原到flagMap
     */
    private fun formBeanMap(flagMap: LinkedHashMap<String, Any?>?, backLists: ArrayList<String>?) {
        if (flagMap == null || backLists == null) return

        // Only existing keys are reassigned inside this loop. Replacing a value is not a
        // structural change to a LinkedHashMap, so writing into flagMap while iterating it does
        // not disturb the iteration.
        flagMap.forEach {
            val json = GsonUtil.trans2Str(it.value)
            // The child is parsed into a new mutable map and put in place of the old entry first.
            // The recursive call then fills it in place, so its writes end up inside flagMap.
            if (GsonUtil.isJson(json, "^\\{.*\\}\$")) {
                val jsonMap: LinkedHashMap<String, Any?>? = GsonUtil.trans2Bean(
                    json, object : TypeToken<LinkedHashMap<String?, Any?>?>() {}.type)
                if (jsonMap != null &&  !jsonMap.isEmpty()) {
                    flagMap[it.key] = jsonMap
                    formBeanMap(jsonMap, backLists)
                } else return@forEach

            } else if (GsonUtil.isJson(json, "^\\[\\{.*\\}\\]\$")) {
                val mapArrs: List<LinkedHashMap<String, Any?>>? =
                    GsonUtil.trans2Bean(json, object : TypeToken<List<LinkedHashMap<String?, Any?>?>?>() {}.type)
                if (mapArrs == null ||  mapArrs.isEmpty()) return@forEach

                // The parsed list is stored before its elements are filled in place, for the same
                // reason as the object branch above.
                flagMap[it.key] = mapArrs

                for (i in mapArrs.indices) {
                    val valMapMap = mapArrs[i]
                    formBeanMap(valMapMap, backLists)
                }
            } else if (GsonUtil.isJson(json, "^\\[.*\\]\$")) {
                val listArrs: ArrayList<String?>? =
                    GsonUtil.trans2Bean(json, object : TypeToken<ArrayList<String?>?>() {}.type)
                if (listArrs == null ||  listArrs.isEmpty()) return@forEach

                for (i in listArrs.indices) {
                    val valLalBak = listArrs[i] ?: continue
                    // Each index must parse as an Int and be below backLists.size, or toInt or the
                    // lookup throws.
                    listArrs[i] = backLists[valLalBak.toInt()]
                }
                flagMap[it.key] = listArrs
            } else {
                // For example, template {name:"2"} with backLists ["a","b","Tom"] gives
                // name="Tom". An empty value becomes null.
                val resultVal = backLists[it.value.toString().toInt()]
                flagMap[it.key] = if (!StringUtils.isEmpty(resultVal)) resultVal else null
            }
        }
    }

    /**
     * 解析bean
     * 关键字一一映射表listResult
     *
     * @param orgBean 要解析的原始Bean
     * @param listResult 后台返回的新数据存储表
     */
    fun <T : JsonEchoBaseBean> parseBean(orgBean: T?, listResult:ArrayList<String>) {
        if (orgBean == null) return

        // The indices start at listResult's current size, because the caller's list is appended to
        // and not cleared.
        val flagMap = LinkedHashMap<String, Any?>()
        parseBeanJson(
            flagMap,
            "",
            GsonUtil.trans2Str(orgBean, true),
            listResult
        )
        // The template is kept on the bean, so parseBean must run on a bean before mergeBean is
        // called on it.
        orgBean.flagJsonMap = flagMap
        Logger.e("BeanUtil::mapJson===>${GsonUtil.trans2Str(flagMap)}，listSize=${listResult.size} ：$listResult")
    }

    // 合并bean
    fun <T : JsonEchoBaseBean> mergeBean(orgBean: T, backLists: ArrayList<String>): T {
        val sss = GsonUtil.trans2Str(orgBean.flagJsonMap)
        // The template is serialized and rebuilt with the returned values in place of its indices.
        val flagJsonMap = formBean(sss, backLists)
        val flagJson = GsonUtil.trans2Str(flagJsonMap)

        // The rebuilt JSON becomes a bean of orgBean's runtime class and is then laid over
        // orgBean.
        return mergeNewBean(orgBean, GsonUtil.trans2Bean(flagJson, orgBean.javaClass))
    }

    /**
     * 比较合并目标Bean与原始值Bean，保留不同部分，输出为T类型
     *
     * @param orgBean 原始Bean
     * @param dstBean 要合并的新值Bean
     * @return 最后T类型合并值
     */
    fun <T : JsonEchoBaseBean> mergeNewBean(orgBean: T, dstBean: T?): T {
        val orgMaps: LinkedHashMap<String, Any?>? = GsonUtil.trans2Bean(
            GsonUtil.trans2Str(orgBean),
            object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)

        if (orgMaps == null || orgMaps.isEmpty()) return orgBean

        // With no dstBean, the JSON cached in transJson by an earlier call is merged again. With
        // nothing cached, orgBean comes back as is.
        val dstMaps: Map<String, Any?>? = if (dstBean == null) {
            if (StringUtils.isEmpty(orgBean.transJson)) return orgBean
            GsonUtil.trans2Bean(orgBean.transJson, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
        } else {
            GsonUtil.trans2Bean<Map<String, Any?>?>(GsonUtil.trans2Str(dstBean, true), object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
                .also { orgBean.transJson = GsonUtil.trans2Str(dstBean) }
        }

        if (dstMaps == null || dstMaps.isEmpty()) return orgBean

        // The new values are written into orgMaps, so the serialized copy of orgBean changes while
        // orgBean itself keeps its fields.
        mergeMap(dstMaps as LinkedHashMap<String, Any?>, orgMaps)
        val resultBean = GsonUtil.trans2Bean<T>(
            GsonUtil.trans2Str(orgMaps),
            orgBean.javaClass
        )
        // The result is a new bean, and it records orgBean's JSON from before the merge.
        resultBean.orgJson = GsonUtil.trans2Str(orgBean, true)
        return resultBean
    }

    /**
     * 合并Map
     *
     * @param dstMaps 目标Map
     * @param orgMaps 原始Map
     */
    private fun mergeMap(dstMaps: LinkedHashMap<String, Any?>?, orgMaps: LinkedHashMap<String, Any?>?) {
        if (dstMaps == null || orgMaps == null) return

        // Only dst keys are visited, so org keys missing from dst keep their values. This loop
        // writes into orgMaps, not dstMaps, so adding new keys is fine.
        dstMaps.forEach {
            val key = it.key
            val value = it.value

            val dstJson = GsonUtil.trans2Str(value)
            val orgJson = GsonUtil.trans2Str(orgMaps[key])
            if (GsonUtil.isJson(dstJson, "^\\{.*\\}\$")) {
                val dstMap = GsonUtil.trans2Bean<LinkedHashMap<String, Any?>>(dstJson, object : TypeToken<LinkedHashMap<String?, Any?>?>() {}.type)
                val orgMap = GsonUtil.trans2Bean<LinkedHashMap<String, Any?>>(orgJson, object : TypeToken<LinkedHashMap<String?, Any?>?>() {}.type)
                // Both sides must be non-empty objects, or this key is left as it is.
                if (dstMap == null ||  dstMap.isEmpty() || orgMap == null ||  orgMap.isEmpty()) return@forEach

                    orgMaps[key] = orgMap
                    mergeMap(dstMap, orgMap)
            } else if (GsonUtil.isJson(dstJson, "^\\[\\{.*\\}\\]\$")) {
                val dstMapArrs =
                    GsonUtil.trans2Bean<ArrayList<LinkedHashMap<String, Any?>>>(dstJson, object : TypeToken<ArrayList<LinkedHashMap<String?, Any?>?>?>() {}.type)
                val orgMapArrs =
                    GsonUtil.trans2Bean<ArrayList<LinkedHashMap<String, Any?>>>(orgJson, object : TypeToken<ArrayList<LinkedHashMap<String?, Any?>?>?>() {}.type)
                if (dstMapArrs == null ||  dstMapArrs.isEmpty() || orgMapArrs == null ||  orgMapArrs.isEmpty()) return@forEach

                    orgMaps[key] = orgMapArrs
                    // Only the overlapping indices are merged. If dst has 3 elements and org has
                    // 2, the third dst element is dropped, and extra org elements stay unchanged.
                    for (i in 0 until minOf(dstMapArrs.size, orgMapArrs.size)) {
                        mergeMap(dstMapArrs[i], orgMapArrs[i])
                    }
            } else if (GsonUtil.isJson(dstJson, "^\\[.*\\]\$")) {
                val dstListArrs =
                    GsonUtil.trans2Bean<ArrayList<String?>>(dstJson, object : TypeToken<ArrayList<String?>?>() {}.type)
                val orgListArrs =
                    GsonUtil.trans2Bean<ArrayList<String?>>(orgJson, object : TypeToken<ArrayList<String?>?>() {}.type)
                if (dstListArrs == null ||  dstListArrs.isEmpty() || orgListArrs == null ||  orgListArrs.isEmpty()) return@forEach

                    for (i in 0 until minOf(dstListArrs.size, orgListArrs.size)) {
                        val listVal = dstListArrs[i]
                        // In a plain list, unlike a leaf, an empty or null dst value blanks out
                        // the org value. Merging dst ["x",null] into org ["a","b"] gives ["x",""].
                        val listValStr = if (!StringUtils.isEmpty(listVal) && "null" != listVal) {
                            listVal
                        } else {
                            ""
                        }
                        orgListArrs[i] = listValStr
                    }
                    orgMaps[key] = orgListArrs
            } else {
                // A null dst value prints as "null" and is skipped, so org keeps its value. Any
                // other value is stored as its toString text.
                val dstVal = dstMaps[key].toString()
                if (!StringUtils.isEmpty(dstVal) && "null" != dstVal) {
                    orgMaps[key] = dstVal
                }
            }
        }
    }

    /**
     * 更新合并
     *
     * @param orgBean 要更新的原始值Bean
     * @param dstBean 要更新的目标值Bean
     * @return 合并后Bean
     */
    fun <T : Any> updateMergeBean(orgBean: T, dstBean: T): T {
        // This runs the same overlay for any type, without the transJson or orgJson bookkeeping.
        // If either side serializes to an empty map, orgBean is returned unchanged.
        val orgMaps: LinkedHashMap<String, Any?>? = GsonUtil.trans2Bean(
            GsonUtil.trans2Str(orgBean),
            object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)

        if (orgMaps == null || orgMaps.isEmpty()) return orgBean

        val dstMaps: LinkedHashMap<String, Any?>? = GsonUtil.trans2Bean(
            GsonUtil.trans2Str(dstBean),
            object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)

        if (dstMaps == null || dstMaps.isEmpty()) return orgBean

        mergeMap(dstMaps, orgMaps)
        return GsonUtil.trans2Bean<T>(
            GsonUtil.trans2Str(orgMaps),
            orgBean.javaClass
        )
    }

}
