/*
 * Builds styled text by attaching Android text spans to substrings of a fixed string. The static
 * helpers style the first occurrence of each target directly, with colors given as resource ids
 * and sizes run through ConvertUtils.sp2px. The getTextsSB and getTextSB overloads funnel into
 * getTextSpannables, except the click variant, which uses Builder. Builder collects pending style
 * settings, and create() applies them to the first occurrence of the target named by append(),
 * resets them, and returns the one SpannableStringBuilder it owns. Rounds of append, set and
 * create can therefore style several targets of the same text.
 */
package com.zaltavik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zaltavik.contextprovider.HRouterContextProvider;
import com.zaltavik.widget.span.CenterAlignImageSpan;

public class SpannableStringUtils {

    /**
     * Only static members are meant to be used; this constructor throws, so no instance is ever
     * made.
     */
    private SpannableStringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Styles apply only after append names a target and create runs.
     */
    public static Builder getBuilder(@NonNull String text) {
        return new Builder(text);
    }

    /**
     * Marks the first occurrence of heightStr with an absolute size in pixels, then the first
     * occurrence of colorStr with a color int. The two targets may overlap; one not in content is
     * skipped.
     */
    public static SpannableStringBuilder orderInfoSpn(String content, String colorStr, String heightStr, int color, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        int start = content.indexOf(heightStr);
        // When heightStr is absent, start is -1, end is meaningless and the guard skips the span;
        // the color target is then searched independently in the original content.
        int end = start + heightStr.length();
        if (start >= 0) builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = content.indexOf(colorStr);
        int endi = start + colorStr.length();
        if (start >= 0) builder.setSpan(new ForegroundColorSpan(color), start, endi, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Takes its styles as flat quadruples; a null or empty array, or a length not divisible by 4,
     * returns content with no spans.
     */
    public static SpannableStringBuilder getTextSpannables(Context context, String content, Object... dsts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (dsts == null || dsts.length == 0) return builder;
        if (dsts.length % 4 != 0) return builder;
        // Example: content "Total 25" with args ("25", R.color.red, 18, true) makes one pass with
        // i = 0 and styles indices 6 to 8 in red, 18 sp and bold.
        for (int i = 0; i < dsts.length; i += 4) {
            //顺序为目标字符串、颜色、字体大小、是否加粗
            String dest = String.valueOf(dsts[i]);
            // Each value goes through String.valueOf and is then parsed, so an Integer or a
            // numeric String both work; a non-numeric value throws NumberFormatException, and a
            // null target becomes the literal text "null". Only "true", in any case, gives bold.
            int color = Integer.valueOf(String.valueOf(dsts[i + 1]));
            int size = Integer.valueOf(String.valueOf(dsts[i + 2]));
            boolean isBold = Boolean.valueOf(String.valueOf(dsts[i + 3]));
            SpannableStringUtils.handleStringContent(context, builder, content, dest, color, size, isBold);
        }
        return builder;
    }

    /**
     * Searches the original content string, so a repeated target always lands on the same first
     * match. Color is a resource id used only above 0, size is in sp used only above 0, and spans
     * from earlier quadruples are kept, so overlapping targets combine.
     */
    private static void handleStringContent(Context context, SpannableStringBuilder builder, String content, String dest, int color, int size, boolean isBold) {
        if (StringUtils.isEmpty(content)) return;
        int start = content.indexOf(dest);
        if (start < 0) return;
        // An empty dest would match at index 0, so it is rejected here rather than styling a
        // zero-length range.
        if (StringUtils.isEmpty(dest)) return;
        int end = start + dest.length();
        if (size > 0) builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color > 0) builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Two targets, neither bold.
     */
    public static SpannableStringBuilder getTextsSB(Context context, String content, String dest1, int color1, int size1, String dest2, int color2, int size2) {
        return getTextsSB(context, content, dest1, color1, size1, false, dest2, color2, size2, false);
    }

    public static SpannableStringBuilder getTextsSB(Context context, String content, String dest1, int color1, int size1, boolean isBold1,
                                                    String dest2, int color2, int size2, boolean isBold2) {
        // Packs both targets as two quadruples, eight varargs elements in all.
        return getTextSpannables(context, content, dest1, color1, size1, isBold1, dest2, color2, size2, isBold2);
    }

    public static SpannableStringBuilder getTextSB(Context context, String content, String dst, int color, int size, boolean isBold) {
        // One quadruple, so getTextSpannables makes a single pass.
        return getTextSpannables(context, content, dst, color, size, isBold);
    }

    /**
     * @param clickSpan 点击事件
     * @param color     默认色
     * @param size      默认字体大小
     */
    public static SpannableStringBuilder getTextSB(Context context, ClickableSpan clickSpan, String content, String dst, int color, int size, boolean isBold) {
        // Here color is a resource id, applied only when above 0 as in handleStringContent, and
        // size is in sp, passed on when above -1 (setSpan skips a size of 0).
        Builder sub = getBuilder(content).append(dst);
        if (clickSpan != null) sub.setClickSpan(clickSpan);
        if (color > 0) sub.setForegroundColor(ContextCompat.getColor(context, color));
        if (size > -1) sub.setTextSize(ConvertUtils.sp2px(size));
        // Bold is always set explicitly; with false, create still adds a NORMAL StyleSpan over
        // dst.
        sub.setBold(isBold);
        // If dst is not in content, create adds nothing and the plain text is returned.
        return sub.create();
    }


    /**
     * Holds one SpannableStringBuilder over the text plus pending settings; unset values are
     * marked by sentinels: defaultValue for colors, -1 for proportions, 0 for text size, false for
     * flags and null for objects.
     */
    public static class Builder {

        private SpannableStringBuilder mBuilder;

        private String text;
        //The defined value must be one of SPAN_INCLUSIVE_EXCLUSIVE, SPAN_INCLUSIVE_INCLUSIVE,
        //SPAN_EXCLUSIVE_EXCLUSIVE, SPAN_MARK_MARK, SPAN_EXCLUSIVE_INCLUSIVE
        private int flag;

        /**
         * Target substring chosen by append; styles go on its first occurrence in text.
         */
        private String heightText;
        private int foregroundColor;
        private int backgroundColor;
        private boolean isLeadingMargin;
        /**
         * Margin widths for the first line and for the following lines, used only when
         * isLeadingMargin is set.
         */
        private int first, rest;
        private int quoteColor;

        private boolean isBullet;
        private int gapWidth, bulletColor;

        private float proportion;
        private float xProportion;

        private boolean isStrikethrough;
        private boolean isUnderline;
        private boolean isSuperscript;
        private boolean isSubscript;

        private boolean isBold;
        private boolean isItalic;
        private boolean isBoldItalic;
        private String fontFamily;
        private Layout.Alignment align;

        /**
         * Image kind flags; setSpan checks them in the order bitmap, drawable, uri, centered
         * resource, plain resource, and applies only the first that is set.
         */
        private boolean imageSpan;
        private boolean imageIsBitmap;
        private boolean imageIsDrawable;
        private boolean imageIsUri;
        private boolean imageIsResourceId;
        private boolean imageCenterIsResourceId;
        private Bitmap bitmap;
        private Drawable drawable;
        private Uri uri;
        private int resourceId;

        private ClickableSpan clickSpan;
        private String url;

        private boolean isBlur;
        private float radius;
        private BlurMaskFilter.Blur style;

        /**
         * Absolute size in pixels; 0 or less means none.
         */
        private int textSize;

        /**
         * Sentinel for an unset color: a color equal to this value is treated as not set and is
         * never applied.
         */
        private int defaultValue = 0x12000000;

        /**
         * mBuilder is created once here and returned by every create call, so spans accumulate on
         * it.
         */
        private Builder(String text) {
            this.text = text;
            this.flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = defaultValue;
            this.backgroundColor = defaultValue;
            this.quoteColor = defaultValue;
            this.proportion = -1f;
            this.xProportion = -1f;
            mBuilder = new SpannableStringBuilder(text);
        }

        /**
         * Lasts for one create only; setSpan restores SPAN_EXCLUSIVE_EXCLUSIVE at its end.
         */
        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setQuoteColor(@ColorInt int color) {
            this.quoteColor = color;
            return this;
        }

        public Builder setLeadingMargin(int first, int rest) {
            this.first = first;
            this.rest = rest;
            isLeadingMargin = true;
            return this;
        }

        public Builder setBullet(int gapWidth, @ColorInt int color) {
            this.gapWidth = gapWidth;
            this.bulletColor = color;
            isBullet = true;
            return this;
        }

        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setXProportion(float proportion) {
            this.xProportion = proportion;
            return this;
        }

        public Builder setStrikethrough() {
            isStrikethrough = true;
            return this;
        }

        public Builder setUnderline() {
            isUnderline = true;
            return this;
        }

        public Builder setSuperscript() {
            isSuperscript = true;
            return this;
        }

        public Builder setSubscript() {
            isSubscript = true;
            return this;
        }

        public Builder setBold() {
            return setBold(true);
        }

        public Builder setBold(boolean isBold) {
            this.isBold = isBold;
            return this;
        }

        public Builder setItalic() {
            this.isItalic = true;
            return this;
        }

        public Builder setBoldItalic() {
            this.isBoldItalic = true;
            return this;
        }

        public Builder setFontFamily(String fontFamily) {
            this.fontFamily = fontFamily;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.imageSpan = true;
            this.imageIsBitmap = true;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            this.imageSpan = true;
            this.imageIsDrawable = true;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            this.imageSpan = true;
            this.imageIsUri = true;
            return this;
        }

        public Builder setResourceId(@DrawableRes int resourceId) {
            this.resourceId = resourceId;
            this.imageSpan = true;
            this.imageIsResourceId = true;
            return this;
        }

        public Builder setResourceIdInCenter(@DrawableRes int resourceId) {
            this.resourceId = resourceId;
            this.imageSpan = true;
            this.imageCenterIsResourceId = true;
            return this;
        }

        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBlur(float radius, BlurMaskFilter.Blur style) {
            this.radius = radius;
            this.style = style;
            isBlur = true;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }


        /**
         * Despite the name, this adds no text: it only records which substring of the constructor
         * text to style, and a later call replaces an earlier one.
         */
        public Builder append(@NonNull String text) {
            this.heightText = text;
            return this;
        }

        /**
         * Example: getBuilder("a b a").append("a").setUnderline().create() underlines only index 0
         * to 1; a following append("b").setBold().create() bolds index 2 to 3 on the same returned
         * object.
         */
        public SpannableStringBuilder create() {
            setSpan();
            return mBuilder;
        }

        private void setSpan() {
            // With no target, or with a target not found below, nothing is applied and no pending
            // setting is reset, so it all carries over to the next create.
            if (TextUtils.isEmpty(heightText)) return;
            int start = text.indexOf(this.heightText);
            int end = start + this.heightText.length();
            if (start < 0 || end > text.length()) return;
            // Each applied setting is reset right after use, so the next round starts from
            // defaults.
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
                clickSpan = null;
            }
            if (foregroundColor != defaultValue) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                foregroundColor = defaultValue;
            }
            if (backgroundColor != defaultValue) {
                mBuilder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flag);
                backgroundColor = defaultValue;
            }
            if (isLeadingMargin) {
                mBuilder.setSpan(new LeadingMarginSpan.Standard(first, rest), start, end, flag);
                isLeadingMargin = false;
            }
            if (quoteColor != defaultValue) {
                // Quote and bullet spans are set with flag 0 instead of the configured flag.
                mBuilder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultValue;
            }
            if (isBullet) {
                mBuilder.setSpan(new BulletSpan(gapWidth, bulletColor), start, end, 0);
                isBullet = false;
            }
            if (proportion != -1.0f) {
                mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
                proportion = -1.0f;
            }
            if (xProportion != -1) {
                mBuilder.setSpan(new ScaleXSpan(xProportion), start, end, flag);
                xProportion = -1.0f;
            }
            if (isStrikethrough) {
                mBuilder.setSpan(new StrikethroughSpan(), start, end, flag);
                isStrikethrough = false;
            }
            if (isUnderline) {
                mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
                isUnderline = false;
            }
            if (isSuperscript) {
                mBuilder.setSpan(new SuperscriptSpan(), start, end, flag);
                isSuperscript = false;
            }
            if (isSubscript) {
                mBuilder.setSpan(new SubscriptSpan(), start, end, flag);
                isSubscript = false;
            }

            // Bold is the one setting applied every round: when not bold, a NORMAL StyleSpan is
            // added, and isBold is reset either way.
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, flag);
            } else {
                mBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), start, end, flag);
            }
            isBold = false;
            if (isItalic) {
                mBuilder.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), start, end, flag);
                isItalic = false;
            }
            if (isBoldItalic) {
                mBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), start, end, flag);
                isBoldItalic = false;
            }
            if (fontFamily != null) {
                mBuilder.setSpan(new TypefaceSpan(fontFamily), start, end, flag);
                fontFamily = null;
            }
            if (align != null) {
                mBuilder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
                align = null;
            }
            // An ImageSpan draws the image in place of the covered target characters; its contexts
            // come from HRouterContextProvider.INSTANCE.
            if (imageSpan) {
                imageSpan = false;
                if (imageIsBitmap) {
                    mBuilder.setSpan(new ImageSpan(HRouterContextProvider.INSTANCE.getContext(), bitmap), start, end, flag);
                    bitmap = null;
                    imageIsBitmap = false;
                } else if (imageIsDrawable) {
                    mBuilder.setSpan(new ImageSpan(drawable), start, end, flag);
                    drawable = null;
                    imageIsDrawable = false;
                } else if (imageIsUri) {
                    mBuilder.setSpan(new ImageSpan(HRouterContextProvider.INSTANCE.getContext(), uri), start, end, flag);
                    uri = null;
                    imageIsUri = false;
                } else if (imageCenterIsResourceId) {
                    mBuilder.setSpan(new CenterAlignImageSpan(HRouterContextProvider.INSTANCE.getContext(), resourceId), start, end, flag);
                    resourceId = 0;
                    imageCenterIsResourceId = false;
                } else {
                    mBuilder.setSpan(new ImageSpan(HRouterContextProvider.INSTANCE.getContext(), resourceId), start, end, flag);
                    resourceId = 0;
                    imageIsResourceId = false;
                }
            }
            if (url != null) {
                mBuilder.setSpan(new URLSpan(url), start, end, flag);
                url = null;
            }
            if (isBlur) {
                // radius and style come from setBlur unchanged.
                mBuilder.setSpan(new MaskFilterSpan(new BlurMaskFilter(radius, style)), start, end, flag);
                isBlur = false;
            }
            if (textSize > 0) {
                mBuilder.setSpan(new AbsoluteSizeSpan(textSize), start, end, flag);
                textSize = 0;
            }
            flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
