/*
 * Holds the red light screen logic. A stored device id decides whether the screen shows the add
 * flow or the settings. Changes to the five-minute warning are saved through DataManager and sent
 * with sendRedLightConfig. Network calls run on the IO scheduler, report on the main thread only
 * by logging, and are kept in the inherited subscription.
 */
package com.valneza.RedLight.ui.redlight;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BasePresenter;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RedLightPresenter extends BasePresenter<RedLightView> {

    private DataManager dataManager;

    protected RedLightPresenter(@NonNull RedLightView view, DataManager dataManager) {
        super(view);
        this.dataManager = dataManager;
    }

    protected void onResume(){
        // A null id and an empty id both count as no device, for example after removeRedLight
        // stores an empty string.
        if (dataManager.getRedLightDeviceId() ==null || dataManager.getRedLightDeviceId().length() <1){
            if (view!=null){
                view.showRedLightAddFragment();
            }
        }else{
            view.setGameTimeWarning(dataManager.getRedLight5MinuteWarning());
        }
    }

    protected void onStop(){
        // Config is sent only when a device is stored, which mirrors the check in onResume.
        if (dataManager.getRedLightDeviceId() !=null && dataManager.getRedLightDeviceId().length() >0){
            sendConfig();
        }
    }

    private void sendConfig(){
        // Results are only logged, so a failure changes neither the view nor the stored setting.
        subscription.add(dataManager.sendRedLightConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        Timber.d("### sent red light config");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "### error sending red light config");
                    }
                }));
    }

    protected void onDelayClicked(){
        if (view !=null){
            view.startDelayScreen();
        }
    }

    protected void onTestClicked() {
        if (view !=null){
            view.showTestDialog();
        }
    }
    protected void onRemoveClicked(){
        if (view !=null ){
            view.showRemoveDialog();
        }
    }
    protected void testRedLight(){
        subscription.add(dataManager.testRedLight()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        Timber.d("### test light success");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "### Error testing light");
                    }
                }));
    }
    protected void removeRedLight() {
        if (view !=null ){
            // Clearing the id to an empty string makes the next onResume treat the device as
            // absent.
            dataManager.setRedLightDeviceId("");
            view.showInstructionFragmentForReset();
        }
    }

    protected void onWarningChanged(boolean warning) {
        // The setting is saved first and then sent, so a send happens on every toggle and not only
        // at stop.
        dataManager.setRedLight5MinuteWarning(warning);
        sendConfig();
    }
}
