/*
 * Supplier that builds either a StoreService or an EventWorker from four providers, chosen by
 * index. The providers are read inside get rather than in the constructor, so each get call asks
 * them again and returns a new object.
 */
package app.scheduling;

import android.content.Context;

import suppliers.Supplier;

import storage.EventWorker;
import storage.EventStore;
import storage.StoreService;
import storage.StoreSettings;

import timing.Clock;

import publishing.EventPublisher;

import executors.ExecutorPool;

import providers.Provider;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Supplier {

    /**
     * What each provider must give depends on index: for 0 a Context, Clock, StoreSettings and
     * ExecutorPool, otherwise an Executor, Clock, EventStore and EventPublisher, first to fourth.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    /**
     * Selects which service {@link #get()} builds.
     */
    public  final  int index;


    public ServiceFactory(Provider provider, Provider provider2,
                          Supplier provider3, Provider provider4, int index) {
         super();
         this.index = index;
         firstProvider = provider;
         secondProvider = provider2;
         thirdProvider = provider3;
         fourthProvider = provider4;

    }

    @Override
    public final Object get() {
        Object ret;
        // Index 0 builds a StoreService. Every other value, negative ones included, builds an
        // EventWorker.
        switch (index) {
            case 0: {
                // A provider whose value is not of the cast type throws ClassCastException here,
                // before any service is built.
                Context context = (Context) firstProvider.get();
                Clock clock = (Clock) secondProvider.get();
                StoreSettings settings = (StoreSettings) thirdProvider.get();
                // fetched but not passed to the service
                ExecutorPool executorPool = (ExecutorPool) fourthProvider.get();
                ret = new StoreService(context, clock, settings);
                break;
            }
            default: {
                // Arguments are evaluated left to right, so the providers are asked first to
                // fourth.
                ret = new EventWorker(
                        ((Executor) firstProvider.get()),
                        ((Clock) secondProvider.get()),
                        ((EventStore) thirdProvider.get()),
                        ((EventPublisher) fourthProvider.get())
                );
                break;
            }
        }
        return ret;
    }
}
