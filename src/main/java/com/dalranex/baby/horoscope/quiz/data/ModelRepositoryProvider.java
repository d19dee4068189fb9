/*
 * Hands out the shared ModelRepository; the context argument is not used.
 */
package com.dalranex.baby.horoscope.quiz.data;

import android.content.Context;

public class ModelRepositoryProvider {
    public static ModelRepository getRepository(Context context){
        return ModelRepository.getInstance();
    }

}
