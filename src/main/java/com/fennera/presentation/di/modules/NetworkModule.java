/*
 * Supplies the networking graph: one lenient Gson, a 10 MB HTTP cache in the app cache directory,
 * OkHttpClients and Retrofits qualified "rest" and "file", a third Retrofit qualified
 * "rest_serialize_nulls", and API service interfaces made from them. The singleton Cache feeds
 * both clients. Each client feeds the Retrofit with its qualifier, and each service comes from
 * retrofit.create on one of those Retrofits. Every Retrofit reads its base URL from
 * ApiUtils.getServerHost(context) once, when it is built, so the host is fixed for as long as that
 * singleton lives.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fennera.data.services.api.AuthApiService;
import com.fennera.data.services.api.FenneRaApiService;
import com.fennera.data.services.api.TripsApiService;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.services.api.UserApiServiceSerializeNulls;
import com.fennera.data.utils.ApiUtils;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    private String mAppVersion;
    private String mBaseUrl;


    /**
     * Because the module has no no-argument constructor, Dagger cannot create it and an instance
     * must be passed to the component builder.
     */
    public NetworkModule(String appVersion, String baseUrl) {
        mAppVersion = appVersion;
        mBaseUrl = baseUrl;

    }

    @Provides
    @Singleton
    Gson provideGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();

        // LOWER_CASE_WITH_UNDERSCORES maps a field such as tripCount to the JSON key trip_count;
        // setLenient lets the parser accept relaxed JSON such as unquoted names.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient();

        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application){
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most OkHttp keeps on disk before it evicts
        // entries.
        int cacheSize = 10*1024*1024; // 10 MB

        // getCacheDir is app-private storage that Android may clear when space runs low; both
        // clients receive this same Cache instance.
        Cache cache = new Cache(application.getCacheDir(), cacheSize);
        return cache;
    }

    @Provides @Named("rest") @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level.BODY logs request and response lines, headers and bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Provides @Named("file") @Singleton
    HttpLoggingInterceptor provideFileHttpLoggingInterceptor(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level.HEADERS logs request and response lines and headers, but not bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return httpLoggingInterceptor;
    }


    @Provides @Named("rest") @Singleton
    OkHttpClient provideOkHttpClient(@Named("rest") HttpLoggingInterceptor httpLoggingInterceptor,
                                     Cache cache) {

        // Sets 60-second read and connect timeouts; the write timeout stays at the OkHttp default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .cache(cache)
                .build();

        return okHttpClient;
    }

    @Provides @Named("file") @Singleton
    OkHttpClient provideFileOkHttpClient(@Named("file")HttpLoggingInterceptor httpLoggingInterceptor,
                                     Cache cache) {

        // Sets 300-second read and write timeouts and leaves the connect timeout at its default;
        // following redirects, including across HTTP and HTTPS, is also an OkHttp default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .cache(cache)
                .build();

        return okHttpClient;
    }

    @Provides @Named("rest") @Singleton
    Retrofit provideRetrofit(Context context, Gson gson, @Named("rest") OkHttpClient okHttpClient) {
        // Retrofit's baseUrl must end in "/" when it has path segments, or build() throws
        // IllegalArgumentException, so getServerHost has to return such a URL.
        Log.d("NetworkModule", "provideRetrofit -> url: " + ApiUtils.getServerHost(context));
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUtils.getServerHost(context))
                .client(okHttpClient)
                .build();

        return retrofit;
    }


    @Provides @Named("rest_serialize_nulls") @Singleton
    Retrofit provideRetrofitSerializeNulls(Context context, @Named("rest") OkHttpClient okHttpClient) {
        Log.d("NetworkModule", "provideRetrofit -> url: " + ApiUtils.getServerHost(context));
        // Uses a separate Gson with serializeNulls, so a null field is written as "key": null
        // instead of being left out; unlike the shared Gson, it does not call setLenient.
        Gson gson = new GsonBuilder().serializeNulls().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUtils.getServerHost(context))
                .client(okHttpClient)
                .build();

        return retrofit;
    }

    @Provides @Named("file") @Singleton
    Retrofit provideFileRetrofit(Context context, Gson gson, @Named("file") OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUtils.getServerHost(context))
                .client(okHttpClient)
                .build();

        return retrofit;
    }

    @Provides @Singleton
    FenneRaApiService provideFenneRaApiService(@Named("rest") Retrofit retrofit){
        // retrofit.create returns a dynamic proxy for the interface, and @Singleton keeps one
        // proxy per component.
        return retrofit.create(FenneRaApiService.class);
    }


    @Provides @Singleton
    AuthApiService provideAuthApiService(@Named("rest") Retrofit retrofit) {
        return retrofit.create(AuthApiService.class);
    }

    @Provides @Singleton
    UserApiService provideUserApiService(@Named("rest") Retrofit retrofit) {
        return retrofit.create(UserApiService.class);
    }

    @Provides @Singleton
    UserApiServiceSerializeNulls provideUserApiServiceSerializeNulls(@Named("rest_serialize_nulls") Retrofit retrofit) {
        return retrofit.create(UserApiServiceSerializeNulls.class);
    }

    @Provides @Singleton
    TripsApiService provideTripsApiService(@Named("rest") Retrofit retrofit) {
        return retrofit.create(TripsApiService.class);
    }
}
