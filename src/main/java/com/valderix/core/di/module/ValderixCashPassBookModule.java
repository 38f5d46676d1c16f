/*
 * Builds three use cases from one shared set of collaborators. Every method takes an ApiService,
 * an Executor and a MainThread, passes them in that order to a new interactor, and returns it
 * under its interface type. Two of them are the statement use cases, GetValderixCashStatements and
 * GetWalletBalanceStatements. Because the module keeps no fields, the objects from different calls
 * share only the collaborators passed in.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.GetValderixCashTransaction;
import com.valderix.core.domain.GetWalletBalanceStatements;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetValderixCashStatementsInteractor;
import com.valderix.core.domain.interactors.GetValderixCashTransactionInterator;
import com.valderix.core.domain.interactors.GetWalletBalanceStatementsInteractor;
import com.valderix.core.retrofit.ApiService;

/**
 * Maps the two statement use cases, GetValderixCashStatements and GetWalletBalanceStatements, and
 * GetValderixCashTransaction to their interactors.
 */
public class ValderixCashPassBookModule {
    /**
     * Builds a new GetValderixCashStatementsInteractor on every call; no instance is kept.
     */
    GetValderixCashStatements getValderixCashStatements(ApiService apiService,
                                           Executor executor,
                                           MainThread mainThread) {
        return new GetValderixCashStatementsInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * ValderixCashPassBookModule_GetWalletBalanceStatementsFactory calls this and null-checks the
     * result. It is package-private, so it cannot be reached from outside this package.
     */
    GetWalletBalanceStatements getWalletBalanceStatements(ApiService apiService,
                                                          Executor executor,
                                                          MainThread mainThread) {
        return new GetWalletBalanceStatementsInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * The implementation class is GetValderixCashTransactionInterator. The import and this
     * constructor call must change together if that class is renamed.
     */
    GetValderixCashTransaction getValderixCashTransaction(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetValderixCashTransactionInterator(apiService, executor, mainThread);
    }
}
