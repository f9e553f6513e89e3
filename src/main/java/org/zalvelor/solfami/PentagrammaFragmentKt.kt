package org.zalvelor.solfami
