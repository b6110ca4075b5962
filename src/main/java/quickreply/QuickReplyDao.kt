package quickreply

import chat.message.MessageStore

/** The quick_replies table under the name that the database names its DAO by (QuickReplyDaoImpl). */
interface QuickReplyDao : MessageStore
