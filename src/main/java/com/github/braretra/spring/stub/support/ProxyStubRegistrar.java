/*
 * Registers a bean for each interface carrying ProxyStub under the given packages, and builds each
 * one as a proxy. The scanner's candidate test is replaced so that interfaces qualify and
 * annotation types do not. Each definition found gets an instance supplier. When the bean is
 * created, the supplier instantiates the annotation's factoryType and passes it the dispatcher
 * bean looked up by dispatcherType.
 */
package com.github.braretra.spring.stub.support;

import com.github.braretra.spring.stub.annotation.ProxyStub;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.util.ClassUtils;

public class ProxyStubRegistrar extends BeanDefinitionRegistryPostProcessorAdapter {

    private final String[] basePackages;

    public ProxyStubRegistrar(String... basePackages) {
        this.basePackages = basePackages;
    }

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
        new ClassPathBeanDefinitionScanner(registry) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                return definition.getMetadata().isInterface() && !definition.getMetadata().isAnnotation()
                        && definition.getMetadata().isAnnotated(ProxyStub.class.getName());
            }

            @Override
            protected void postProcessBeanDefinition(AbstractBeanDefinition definition, String beanName) {
                // With a null class loader, ClassUtils falls back to its default loader.
                Class<?> type = ClassUtils.resolveClassName(definition.getBeanClassName(), null);
                ProxyStub stub = AnnotatedElementUtils.findMergedAnnotation(type, ProxyStub.class);
                // The dispatcher is fetched inside the supplier, so only at bean creation; the
                // cast needs the registry to also be a BeanFactory.
                definition.setInstanceSupplier(() -> BeanUtils.instantiateClass(stub.factoryType())
                        .createProxy(type, ((BeanFactory) registry).getBean(stub.dispatcherType())));
            }
        }.scan(basePackages);
    }
}
