/*
 * Formats text for display: md5 turns a string into a 32-character uppercase hex digest, and the
 * price helpers turn amounts into two-decimal text. formatBigPrice scales by ten thousand or a
 * hundred million, then passes the result to formatPriceSplit for grouping. Each price helper
 * returns "0.00" rather than throwing on bad input.
 */
package com.soldanix.oxygenspace.global.ext

import android.util.Log
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale

/**
 * 描述: String的扩展函数
 **/

private val hexDigits =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Hashes the UTF-8 bytes of the string, writing two hex chars per digest byte. Any failure is
 * logged and gives an empty string.
 */
fun String.md5(): String{

    return try {
        val strTemp = this
        val mdTemp: MessageDigest = MessageDigest.getInstance("MD5")
        mdTemp.update(strTemp.toByteArray())
        val md: ByteArray = mdTemp.digest()
        val j = md.size
        val str = CharArray(j * 2)
        var k = 0
        for (i in 0 until j) {
            val byte0 = md[i]
            // toInt sign-extends negative bytes, so the mask keeps only the high nibble: -85
            // (0xAB) yields 0xA, which is 'a', later uppercased.
            str[k++] = hexDigits[byte0.toInt() ushr 4 and 0xf]
            str[k++] = hexDigits[byte0.toInt() and 0xf]
        }
        String(str).uppercase(Locale.CHINA)

    } catch (e: Exception) {
        Log.e("StringExg", "md5: " + e.message)
        ""
    }

}

/**
 * 格式化金额
 *
 * @receiver Float
 * @return String
 */
fun Float.formatPrice(): String {
    // Zero returns early; other values round to two places, e.g. 3.456f gives "3.46".
    return when {
        this == 0f -> {
            "0.00"
        }
        else -> {
            try {
                String.format(
                    "%.2f",
                    this.toDouble()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                "0.00"
            }
        }
    }
}

/**
 * 格式化金额
 *
 * @receiver String
 * @return String
 */
fun String.formatPrice(): String {
    try {
        return when {
            // A receiver that does not parse, such as "abc", throws here and falls to the catch,
            // which gives "0.00".
            this.toDouble() == 0.0 -> {
                "0.00"
            }
            else -> {
                String.format(
                    "%.2f",
                    this.toDouble()
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }

}

/**
 * 格式化金额 带逗号
 *
 * @receiver String
 * @return String
 */
fun String.formatPriceSplit(): String {
    try {
        // Groups thousands and keeps exactly two decimals: "1234567.891" becomes "1,234,567.89".
        val nf = DecimalFormat("###,##0.00")
        var priceStr = "0.00"
        // A parse failure is swallowed here, so priceStr keeps its "0.00" default.
        try {
            priceStr = nf.format(this.toDouble())
        } catch (e: Exception) {
        }
        return priceStr
    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }
}

/**
 * 格式化金额，达到1万以“万”、达到1亿以“亿”作为单位展示
 *
 * @receiver String
 * @return String
 */
fun String.formatBigPrice(): String {
    try {
        val doubleData = this.toDouble()
        return when {
            // Checks the larger unit first. For example, "123456" is below 1e8 but at least 1e4,
            // so 12.3456 formats to "12.35" and gets the 万 suffix.
            doubleData >= 100000000 -> {
                (doubleData / 100000000).toString().formatPriceSplit() + "亿"
            }
            doubleData >= 10000 -> {
                (doubleData / 10000).toString().formatPriceSplit() + "万"
            }
            else -> {
                this.formatPriceSplit()
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }
}
