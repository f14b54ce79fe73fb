/*
 * Shows weather data in the home header. The temperature text gets getTemp() with a degree suffix,
 * and the wind text gets getWD() from the same Weatherinfo.
 */
package app.home.song;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrotix.home.repository.remote.entities.WeatherData;
import com.belrotix.home.repository.remote.entities.Weatherinfo;
import com.belrotix.home.ui.HomeFragment;

public final class WeatherObserver implements Observer {
    public final HomeFragment fragment;

    public WeatherObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object t) {
        HomeFragment fragment = this.fragment;
        WeatherData weatherData = (WeatherData) t;
        TextView textView = fragment.homeMusicFragmentBinding.temperatureText;
        String windDirection = null;
        Weatherinfo weatherinfo = weatherData.getWeatherinfo();
        // Without weatherinfo the text is cleared; otherwise "°c" is appended to getTemp().
        textView.setText(weatherinfo == null ? "" : weatherinfo.getTemp() + "°c");
        TextView textView2 = fragment.homeMusicFragmentBinding.windText;
        Weatherinfo weatherinfo2 = weatherData.getWeatherinfo();
        // When weatherinfo is missing, windDirection stays null and the wind text is set to null,
        // which a TextView shows as empty. The temperature text was set to the empty string above.
        windDirection = weatherinfo2 != null ? weatherinfo2.getWD() : windDirection;
        textView2.setText(windDirection);
    }
}
