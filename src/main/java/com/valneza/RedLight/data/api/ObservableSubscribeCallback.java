/*
 * Bridges PubNub subscription callbacks into an RxJava stream of GoalTemplate objects. Incoming
 * messages whose data.eventType is GOAL are parsed with the supplied Gson and pushed into a
 * PublishSubject, which callers reach through getObservable. Status callbacks are logged and
 * reported to Flurry, and an unexpected disconnect ends the stream with an error, while presence
 * events are ignored. Subscribers see only goals published after they subscribe, since the subject
 * keeps no history.
 */
package com.valneza.RedLight.data.api;

import com.valneza.RedLight.data.model.GoalTemplate;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import org.joda.time.DateTime;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class ObservableSubscribeCallback extends SubscribeCallback {

    private PublishSubject<GoalTemplate> publishSubject;
    private Gson gson;

    public ObservableSubscribeCallback(Gson gson) {
        publishSubject = PublishSubject.create();
        this.gson = gson;
    }

    public Observable<GoalTemplate> getObservable() {
        // share() makes all subscribers to one returned Observable use a single upstream
        // subscription; each call returns a separate shared Observable over the same subject.
        return publishSubject.asObservable().share();
    }

    @Override
    public void status(PubNub pubnub, PNStatus status) {
        if (status.getCategory() == PNStatusCategory.PNConnectedCategory) {
            Timber.d("### pns connected");

        } else {
            // Every status other than connected, acknowledgments included, is sent to Flurry by
            // category name before it is sorted below.
            FlurryAgent.logEvent("Pubnub status: " + status.getCategory().name());

            if (status.getCategory() == PNStatusCategory.PNBadRequestCategory) {
                Timber.d("### pns bad request");

            } else if (status.getCategory() == PNStatusCategory.PNAccessDeniedCategory) {
                Timber.d("### pns access denied");

            } else if (status.isError()) {
                if (status.getCategory() == PNStatusCategory.PNUnexpectedDisconnectCategory) {
                    Timber.d("### pns unexpected disconnect");
                    // onError terminates the subject: every subscriber gets this error, and later
                    // onNext calls emit nothing.
                    publishSubject.onError(new Exception("pns unexpected disconnect"));

                } else {
                    Timber.e(status.getErrorData().getThrowable(), "### pns error: %s", status.getErrorData().getInformation());
                }

            } else if (status.getCategory() == PNStatusCategory.PNAcknowledgmentCategory) {
                // Acknowledgments with any other status code are ignored without logging.
                if (status.getStatusCode() == 200) {
                    Timber.d("### pns ack ok");
                }

            } else {
                Timber.d("### pns unknown status: %s", status);
            }
        }
    }

    @Override
    public void message(PubNub pubnub, PNMessageResult message) {
        JsonElement data = message.getMessage().getAsJsonObject().get("data");
        JsonElement eventTypeElement = data.getAsJsonObject().get("eventType");
        String eventType = eventTypeElement.getAsString();
        if (eventType != null) {
            if (eventType.equals("GOAL")) {
                // The data object is serialized back to JSON text so Gson can bind it to
                // GoalTemplate; the whole data object, not just eventType, becomes the goal.
                String json = message.getMessage().getAsJsonObject().get("data").toString();
                GoalTemplate goal = gson.fromJson(json, GoalTemplate.class);
                Timber.d("### pns message: %s %s for %s", goal.originTimestamp(), goal.eventType(), goal.teamCode());
                FlurryAgent.logEvent("Pubnub message Received (Glass), origin:"+ goal.originTimestamp() +" current:"+ DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));
                publishSubject.onNext(goal);
            }
        }
    }

    @Override
    public void presence(PubNub pubnub, PNPresenceEventResult presence) {

    }
}
