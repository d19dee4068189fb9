/*
 * Fetches one horoscope for a day and zodiac index through ModelRepository and exposes the outcome
 * in public fields that a view can bind to. loadHoroscope first passes false to empty,
 * noConnection and serverError. It then runs the repository call on the io scheduler and handles
 * the result or error on the Android main thread. convertNumberForRequest turns the zodiac number
 * into the numbering sent with the request.
 */
package com.dalranex.baby.horoscope.quiz.viewmodel;

import android.a.h;
import android.a.i;
import android.a.j;
import android.a.k;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;
import android.util.Log;

import com.dalranex.baby.horoscope.quiz.data.ModelRepository;
import com.dalranex.baby.horoscope.quiz.data.model.HoroscopeItem;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.ZodiacSign;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class HoroscopeViewModel extends AndroidViewModel {
    private final Context appContext;
    public String tag = "HoroscopeViewModel";

    /**
     * Supplies horoscope data; the shown factory passes one repository that it shares with every
     * view model it creates.
     */
    ModelRepository repository;

    public HoroscopeViewModel(Application application, ModelRepository repository) {
        super(application);
        this.appContext = application;
        this.repository = repository;
    }

    public final k<ZodiacSign> horoscopeItems = new h<>();
    public final j<HoroscopeItem> horoscope = new j<>();
    public final i empty = new i(false);
    public final i noConnection = new i(false);
    public final i serverError = new i(false);
    /**
     * loading starts true, so a bound view shows loading before the first result; only the two
     * subscribe callbacks pass it a value, always false.
     */
    public final i loading = new i(true);

    public void loadHoroscope(int day, int zodiac) {
        // Reset before each request so a state left by an earlier failed or empty call does not
        // show during this one.
        noConnection.a(false);
        serverError.a(false);
        empty.a(false);
        // The 0-based zodiac is made 1-based before conversion, so zodiac 0 maps to 11 and zodiac
        // 11 maps to 10; a zodiac outside 0..11 sends 0.
        repository.loadHoroscope(day, convertNumberForRequest(zodiac + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    Log.d(tag, "horoscopeResponse: " + response);
                    if (response != null) {
                        Log.d(tag, "horoscopeResponse: " + response.toString());
                        horoscope.a(response.getItem());
                    }
                    // Runs whether or not response is null: a null response, or one whose
                    // getItem() is null, makes empty true while horoscope keeps its earlier value.
                    empty.a(response == null || response.getItem() == null);
                    loading.a(false);
                }, (throwable) -> {
                    // UnknownHostException means the host name could not be resolved, the usual
                    // result of having no network; every other error counts as a server error.
                    if (throwable instanceof UnknownHostException) {
                        Log.d(tag, "No connection");
                        noConnection.a(true);
                    } else {
                        Log.d(tag, "Another server error: " + throwable);
                        Log.d(tag, "Another server Message : " + throwable.getMessage());
                        Log.d(tag, "Another server Message printStackTrace : " );
                        throwable.printStackTrace();
                        serverError.a(true);
                    }
                    loading.a(false);
                });
    }

    // Maps a 1-based number to the numbering the request expects; unknown input gives 0
    public int convertNumberForRequest(int input) {
        Log.d(tag, "convertNumberForRequest: " + input);
        int result = 0;
        // Inputs 3 through 12 map to two less, and 1 and 2 wrap to 11 and 12; for example input 5
        // gives 3.
        switch (input) {
            case 1:
                result = 11;
                break;

            case 2:
                result = 12;
                break;

            case 3:
                result = 1;
                break;

            case 4:
                result = 2;
                break;

            case 5:
                result = 3;
                break;

            case 6:
                result = 4;
                break;

            case 7:
                result = 5;
                break;

            case 8:
                result = 6;
                break;

            case 9:
                result = 7;
                break;

            case 10:
                result = 8;
                break;

            case 11:
                result = 9;
                break;

            case 12:
                result = 10;
                break;
        }
        Log.d(tag, "result: " + result);
        return result;
    }

}
