/*
 * Declares TalnoTroRepository, an interface with no members, so implementing it requires nothing.
 */
package com.ub.onlinetours.data.repository;

public interface TalnoTroRepository {
}
