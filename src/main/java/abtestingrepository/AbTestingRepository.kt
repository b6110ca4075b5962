package abtestingrepository

/** The A/B testing repository under the package that its Koin module names. */
typealias AbTestingRepository = repository.ABTestingRepository
