package quickreply

import chat.message.MessageStore

/** The quick replies' DAO as RenviZoDatabase names it: the MessageStore that the chat code calls. */
interface QuickReplyDao : MessageStore
