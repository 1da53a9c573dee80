/*
 * Supplies AttributePresenter from AttributeListModule, fed by an AttributeListRequest provider,
 * as the last step of the chain from ApiService to request to presenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.request.AttributeListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttributePresenterFactory implements Factory<AttributePresenter> {
    private final AttributeListModule module;
    private final Provider<AttributeListRequest> provider;

    /**
     * The parameter name differs from the field, but it is the same module that get() later calls.
     * The provider is stored without being called, so no request is built until get().
     */
    public AttributePresenterFactory(AttributeListModule attributeListModule, Provider<AttributeListRequest> provider) {
        this.module = attributeListModule;
        this.provider = provider;
    }

    /**
     * Does the same as the constructor, so callers can obtain a factory without using new.
     */
    public static AttributePresenterFactory create(AttributeListModule attributeListModule, Provider<AttributeListRequest> provider) {
        return new AttributePresenterFactory(attributeListModule, provider);
    }

    /**
     * Each get() takes an AttributeListRequest from the provider and builds the presenter through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public AttributePresenter get() {
        return Preconditions.checkNotNull(this.module.provideAttributePresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
