package abtest

/** The A/B testing repository (repository.ABTestingRepository) under the name the test config imports. */
typealias AbTestingRepository = repository.ABTestingRepository
