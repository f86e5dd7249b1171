/*
 * A Robolectric shadow that turns AppWidgetManager.updateAppWidget for a provider into the per-id
 * update the base shadow supports, applied to every widget id placed for that provider.
 */
package com.soltato.bound.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's AppWidgetManager updates widgets by id only; the widgets update every widget of
 * their provider, as the launcher does, so that form is passed on to the provider's ids.
 */
@Implements(AppWidgetManager.class)
public class ShadowWidgetUpdatesByProvider extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // With no widget placed the id array is empty, so nothing is updated.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
