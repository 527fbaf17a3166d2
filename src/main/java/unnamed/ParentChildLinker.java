/*
 * Chooses a link operation for a redeemed person and posts it to an event sink: a parent-linked
 * invite in VIA_PARENT mode adds the child to the parent, a person pending approval gets a pending
 * operation, and anything else gets a no-op.
 */
package unnamed;

public final class ParentChildLinker {

    public final NamedText host;

    public ParentChildLinker(NamedText host) {
        super();
        this.host = host;
    }

    public final void link(RedeemedPerson studentToLink, EventSink eventSink, RespectRedeemInviteRequest opts) {
        ProfileInfo invite = null;
        LinkOperation operation;
        // A null request, or an invite that is not a ParentLinkedProfile, leaves addMode null, so
        // the choice falls to the person's status.
        if (opts != null) {
            invite = opts.invite;
        }

        ParentLinkedProfile parentLinked = null;
        if (invite instanceof ParentLinkedProfile) {
            parentLinked = (ParentLinkedProfile)invite;
        }

        AddMode addMode = null;
        if (parentLinked != null) {
            addMode = parentLinked.addMode;
        }

        if (addMode == AddMode.VIA_PARENT) {
            operation = LinkFactory.create(this.host, opts, LinkType.ADD_CHILD_TO_PARENT, studentToLink);
        } else if (studentToLink.status == AccountStatus.PENDING_APPROVAL) {
            operation = new PendingLinkOperation();
        } else {
            operation = NoOpLinkOperation.INSTANCE;
        }

        EventMessage message = new EventMessage(operation, true, null, null, 60);
        eventSink.send(message);
    }
}
