package com.belvinex.tim.model;

/**
 * A group message. The app neither sends nor receives any yet; the listener's group callbacks name it.
 */
public class TIMGroupMessage {
}
