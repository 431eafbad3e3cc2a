/*
 * Pairs two lists of PreTrainingModel, one for relax training and one for focus training, and the
 * constructor requires both to be non-null. Equality and hashing delegate to the lists, so two
 * instances match only when both lists hold equal entries in the same order.
 */
package app.training.data.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PreClassTraining {
	/**
	 * Both lists are stored as passed, so later changes to them show through this object.
	 */
	public final List<PreTrainingModel> relaxTrainingList;
	public final List<PreTrainingModel> focusTrainingList;

	public PreClassTraining(List<PreTrainingModel> relaxTrainingList, List<PreTrainingModel> focusTrainingList) {
		Intrinsics.checkNotNullParameter(relaxTrainingList, "relaxTrainingList");
		Intrinsics.checkNotNullParameter(focusTrainingList, "focusTrainingList");
		this.relaxTrainingList = relaxTrainingList;
		this.focusTrainingList = focusTrainingList;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PreClassTraining) {
				PreClassTraining preClassTraining = (PreClassTraining) other;
				return Intrinsics.areEqual(this.relaxTrainingList, preClassTraining.relaxTrainingList) && Intrinsics.areEqual(this.focusTrainingList, preClassTraining.focusTrainingList);
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		List<PreTrainingModel> relax = this.relaxTrainingList;
		int focusHash = 0;
		// The relax hash is multiplied by 31 and the focus hash is added: hashes 2 and 5 give
		// 2*31+5 = 67. Swapping the lists usually gives a different result.
		int hashCode = (relax != null ? relax.hashCode() : 0) * 31;
		List<PreTrainingModel> focus = this.focusTrainingList;
		if (focus != null) {
			focusHash = focus.hashCode();
		}
		return hashCode + focusHash;
	}

	@Override
	public String toString() {
		StringBuilder m = new StringBuilder("PreClassTraining(relaxTrainingList=");
		m.append(this.relaxTrainingList);
		m.append(", focusTrainingList=");
		m.append(this.focusTrainingList);
		m.append(")");
		return m.toString();
	}
}
