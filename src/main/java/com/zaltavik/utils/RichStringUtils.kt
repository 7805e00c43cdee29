/*
 * Wraps an HTML body fragment in a full page whose viewport and styles fit images and videos to
 * the screen width.
 */
package com.zaltavik.utils

class RichStringUtils {
    companion object {
        fun fillRichText(data: String): String {
            // The data goes into the body unescaped; of the two img rules, the later width:100%
            // !important overrides width:auto.
            return "<html>" +
                    "<head>" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                    "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                    "<style>video {width: 100% !important; height: auto;}\n" +
                    "p {text-align: left; flex: 1; word-break: break-all; box-sizing: border-box; font-size: 14px; overflow: auto;}\n" +
                    "img {width: 100% !important; height: auto;}</style>" +
                    "</head>" +
                    "<body>$data</body></html>"
        }
    }
}
