package recentsearch

import app.search.recent.AbTestingDao

/** The recent searches' DAO as RenviZoDatabase names it: the AbTestingDao that the search code calls. */
interface RecentSearchDao : AbTestingDao
