package com.vellaria.speed.booster.appcache;

import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;

import io.reactivex.Observable;

/**
 * A loader whose work the subclass builds in buildUseCaseObservable; execute, cancel and dispose
 * are AsyncLoader's.
 */
public abstract class BaseUseCase<T, Params> extends AsyncLoader<T, Params> {

    /**
     * Package-private, so only loaders in this package can extend it.
     */
    BaseUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * Forwards unchanged; subclasses put their work in buildUseCaseObservable.
     */
    @Override
    Observable<T> createObservable(Params params) {
        return buildUseCaseObservable(params);
    }
}
