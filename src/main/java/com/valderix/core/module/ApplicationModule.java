/*
 * Dagger module that holds the application object passed to its constructor and supplies it
 * wherever a Context is injected.
 */
package com.valderix.core.module;

import android.content.Context;

import com.valderix.core.Valderix;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Valderix valderix;

    public ApplicationModule(Valderix application){
        valderix = application;
    }

    @Provides
    Context provideApplicationContext(){
        return valderix;
    }

}
