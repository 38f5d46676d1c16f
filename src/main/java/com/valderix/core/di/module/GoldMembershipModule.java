/*
 * Supplies the GeMembershipSubsInfo and GetShieldSubsInfo use cases, each as its interactor over
 * the given ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GeMembershipSubsInfoInteractor;
import com.valderix.core.domain.interactors.GetShieldSubInfoInteractor;
import com.valderix.core.retrofit.ApiService;

public class GoldMembershipModule {

    GeMembershipSubsInfo geMembershipSubsInfo(ApiService apiService, Executor executor, MainThread mainThread) {
        // Creates a new GeMembershipSubsInfoInteractor on each call.
        return new GeMembershipSubsInfoInteractor(apiService, executor, mainThread);
    }

    GetShieldSubsInfo getShieldSubInfo(ApiService apiService, Executor executor, MainThread mainThread) {
        // Returns GetShieldSubsInfo via GetShieldSubInfoInteractor. It is independent of the other
        // binding and creates a new instance per call.
        return new GetShieldSubInfoInteractor(apiService, executor, mainThread);
    }

}
