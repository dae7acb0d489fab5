package senders;

/** Stand-in for the Cashfree PG SDK's session request description: the URL it is sent to. */
public class SessionSender {
    public String url;
}
