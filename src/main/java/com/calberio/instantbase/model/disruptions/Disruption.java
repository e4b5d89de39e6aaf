/*
 * Parcelable disruption with identifiers, title, category, criticity, url and issue time. It
 * carries either a single message or a list of DisruptionMessage parts. getMessage returns the
 * single message when it is non-empty and otherwise joins the parts into one string separated by
 * <br> tags. The copy constructor copies the scalar fields but leaves the messages list empty. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Disruption implements Parcelable {
    private String id;
    private String operatorid;
    private String title;
    private String category;
    private String criticity;
    private String url;

    private String message;
    private String issued;
    /**
     * Starts as an empty list, so getMessage can loop over it until setMessages or the Parcel
     * constructor replaces it.
     */
    private List<DisruptionMessage> messages = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCriticity() {
        return criticity;
    }

    public void setCriticity(String criticity) {
        this.criticity = criticity;
    }

    public Disruption() {
        super();
    }

    protected Disruption(Parcel in) {
        id = in.readString();
        operatorid = in.readString();
        title = in.readString();
        category = in.readString();
        criticity = in.readString();
        // issued is read before url and the list before message, following the write order rather
        // than the declaration order.
        issued = in.readString();
        url = in.readString();
        messages = in.createTypedArrayList(DisruptionMessage.CREATOR);
        message = in.readString();
    }
    /**
     * message is copied through getMessage, so a source with an empty message and parts "A" and
     * "B" gives a copy whose message is "A<br>\nB". Its own messages list stays empty, and
     * getMessage on the copy returns that joined text.
     */
    public Disruption(Disruption disruption) {
        this.id = disruption.getId();
        this.operatorid = disruption.getOperatorid();
        this.title = disruption.getTitle();
        this.category = disruption.getCategory();
        this.criticity = disruption.getCriticity();
        this.issued = disruption.getIssued();
        this.url = disruption.getUrl();
        this.message = disruption.getMessage();
    }

    public String getId() {
        return id;
    }

    public String getIssued() {
        return issued;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }


    public String getMessage() {

        // A null or empty message falls back to joining the parts. With no parts, the result is
        // the empty string.
        if ((message == null) || (message.isEmpty())) {
            String joinedText = "";
            for (DisruptionMessage disruptionMessage : this.messages) {
                // The first part's text starts the string, and every later part is appended after
                // a "<br>\n" separator. Parts "A", "B", "C" give "A<br>\nB<br>\nC". A part with
                // empty text leaves joinedText empty, so the next part starts it without a leading
                // separator.
                if ((joinedText == null) || (joinedText.isEmpty())) {
                    joinedText = disruptionMessage.getText();
                } else {
                    joinedText = String.format("%s<br>\n%s", joinedText, disruptionMessage.getText());
                }
            }
            return joinedText;
        } else {
            return message;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessages(List<DisruptionMessage> messages) {
        this.messages = messages;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public List<DisruptionMessage> getMessages() {
        return messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(operatorid);
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(criticity);
        dest.writeString(issued);
        dest.writeString(url);
        // The typed list goes before message, matching the read order in the Parcel constructor.
        dest.writeTypedList(messages);
        dest.writeString(message);
    }

    public static final Creator<Disruption> CREATOR = new Creator<Disruption>() {
        @Override
        public Disruption createFromParcel(Parcel in) {
            return new Disruption(in);
        }

        @Override
        public Disruption[] newArray(int size) {
            return new Disruption[size];
        }
    };
}
