/*
 * Robolectric tests of the home-screen widget. Each test places widgets through the shadow
 * AppWidgetManager, which builds them with ExampleAppWidgetProvider, and reads their views back.
 * They cover today's texts, the refresh from reciverWidget, and the Zitije button opening
 * ZitijeViewWidget. Device.exec changes row 1 of the pesme table before the code under test reads
 * it.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Application app;
    /**
     * Shadow of the app's AppWidgetManager; it creates widgets and returns the views they show.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        Device.install();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlacedWidgetShowsToday() throws Exception {
        int id = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget);
        View widget = widgets.getViewFor(id);
        assertEquals(Device.dateText(), text(widget, R.id.datumwidhet));
        assertEquals(Device.weekday(), text(widget, R.id.danunedeljiwidget));
        assertTrue(text(widget, R.id.svetacwidget).length() > 0);
        assertTrue(text(widget, R.id.postwidget).length() > 0);
        assertEquals("Житије", text(widget, R.id.buttonWidgetZitije));
    }

    @Test
    public void theMidnightAlarmUpdatesEveryPlacedWidget() throws Exception {
        int[] ids = widgets.createWidgets(ExampleAppWidgetProvider.class, R.layout.widget, 2);
        // With row 1's latcir set to '2', the button label must change from 'Житије' to 'Žitije'
        // once the receiver runs.
        Device.exec("update pesme set latcir = '2' where id = '1'");
        new reciverWidget().onReceive(app, new Intent());
        // Work the receiver posted to the main looper must finish before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            assertEquals("Žitije", text(widgets.getViewFor(id), R.id.buttonWidgetZitije));
        }
    }

    @Test
    public void theZitijeButtonOpensTodaysZitijeWhichCloseFinishes() throws Exception {
        int id = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget);
        widgets.getViewFor(id).findViewById(R.id.buttonWidgetZitije).performClick();
        // The click fires the button's pending intent; Robolectric records the started activity
        // instead of running it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZitijeViewWidget.class.getName(), started.getComponent().getClassName());
        // font is set before launch, so the screen finds '2' when it is created and must use
        // pravosla.ttf.
        Device.exec("update pesme set font = '2' where id = '1'");
        ZitijeViewWidget zitije = Device.launch(ZitijeViewWidget.class, started);
        // The text must equal column 8 of the row Device.today() returns.
        assertEquals(Device.today().getString(8), zitije.text.getText().toString());
        assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/pravosla.ttf"), zitije.text.getTypeface());

        zitije.close.performClick();
        assertTrue(zitije.isFinishing());
    }
}
