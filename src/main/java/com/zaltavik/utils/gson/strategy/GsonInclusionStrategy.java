/*
 * Gson exclusion strategy that skips every field without the GsonInclude annotation and never
 * skips a whole class, so only annotated fields take part wherever Gson applies it.
 */
package com.zaltavik.utils.gson.strategy;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 仅仅是加了GsonInclude注解的变量才参与gson序列化
 */
public class GsonInclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // A field is kept only when this lookup finds the annotation; a null result means skip.
        GsonInclude include = f.getAnnotation(GsonInclude.class);
        return include == null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
